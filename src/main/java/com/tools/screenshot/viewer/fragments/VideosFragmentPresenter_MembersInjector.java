/*
 * Fills the seven injectable fields of an existing VideosFragmentPresenter from providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and assigns it through the matching static inject method. Those static methods can also
 * be called alone to set a single field. Because they assign the fields directly, the presenter's
 * fields must be visible within this package and must not be final.
 */
package com.tools.screenshot.viewer.fragments;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragmentPresenter_MembersInjector implements MembersInjector<VideosFragmentPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields a new object depends on each provider.
   */
  private final Provider<VideoSettings> videoSettingsProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  private final Provider<EnterTextDialog> enterTextDialogProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public VideosFragmentPresenter_MembersInjector(
      Provider<VideoSettings> videoSettingsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.videoSettingsProvider = videoSettingsProvider;
    this.domainModelProvider = domainModelProvider;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    this.enterTextDialogProvider = enterTextDialogProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<VideosFragmentPresenter> create(
      Provider<VideoSettings> videoSettingsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new VideosFragmentPresenter_MembersInjector(videoSettingsProvider, domainModelProvider, videoActionHandlerProvider, enterTextDialogProvider, clipboardServiceProvider, navigatorProvider, intentFactoryProvider);
  }

  /**
   * Fields are set in a fixed order with one get() per provider; if a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(VideosFragmentPresenter instance) {
    injectVideoSettings(instance, videoSettingsProvider.get());
    injectDomainModel(instance, domainModelProvider.get());
    injectVideoActionHandler(instance, videoActionHandlerProvider.get());
    injectEnterTextDialog(instance, enterTextDialogProvider.get());
    injectClipboardService(instance, clipboardServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Each inject method overwrites its field without a null check, so passing null leaves the field
   * null.
   */
  public static void injectVideoSettings(VideosFragmentPresenter instance,
      VideoSettings videoSettings) {
    instance.videoSettings = videoSettings;
  }

  public static void injectDomainModel(VideosFragmentPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectVideoActionHandler(VideosFragmentPresenter instance,
      VideoActionHandler videoActionHandler) {
    instance.videoActionHandler = videoActionHandler;
  }

  public static void injectEnterTextDialog(VideosFragmentPresenter instance,
      EnterTextDialog enterTextDialog) {
    instance.enterTextDialog = enterTextDialog;
  }

  public static void injectClipboardService(VideosFragmentPresenter instance,
      ClipboardService clipboardService) {
    instance.clipboardService = clipboardService;
  }

  /**
   * Like the other setters, this method replaces any navigator already on the instance.
   */
  public static void injectNavigator(VideosFragmentPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(VideosFragmentPresenter instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
