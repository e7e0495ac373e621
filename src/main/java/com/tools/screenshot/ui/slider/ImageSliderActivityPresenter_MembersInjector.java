/*
 * Fills the presenter's injected fields from ten providers. injectMembers reads each provider once
 * per call, in field order, and hands the value to a static setter; the same setters can also be
 * called one at a time to set a single field. The last provider goes to the field intentHelper,
 * and the three command providers arrive under constructor parameter names that differ from their
 * fields.
 */
package com.tools.screenshot.ui.slider;

import ab.commands.Command;

import android.net.Uri;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unchecked", "DefaultFileTemplate"})
public final class ImageSliderActivityPresenter_MembersInjector implements MembersInjector<ImageSliderActivityPresenter> {
  // Each provider is kept rather than its value, so every injectMembers call takes a fresh get();
  // whether that yields a new object depends on the binding's scope.
  private final Provider<DomainModel> domainModelProvider;

  private final Provider<ImageActionHandler> imageActionHandlerProvider;

  private final Provider<SettingsApplier> settingsApplierProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  // Each command provider matches one of the presenter's qualified command fields through its
  // generic type.
  private final Provider<Command<Uri, Void, Image>> loadUriCommandProvider;

  private final Provider<Command<String, Void, List<Image>>> loadImagesCommandProvider;

  private final Provider<Command<File, Void, Uri>> getImageUriCommandProvider;

  // Supplies the library IntentFactory, a different type from the navigation IntentFactory above,
  // and ends up in the field intentHelper.
  private final Provider<ab.utils.intents.IntentFactory> intentProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public ImageSliderActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider, 
      Provider<ImageActionHandler> imageActionHandlerProvider, 
      Provider<SettingsApplier> settingsApplierProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<ClipboardService> clipboardServiceProvider, 
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider, 
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider, 
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider, 
      Provider<ab.utils.intents.IntentFactory> intentProvider) {
    this.domainModelProvider = domainModelProvider;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    this.settingsApplierProvider = settingsApplierProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
    this.loadUriCommandProvider = commandLoadUriProvider;
    this.loadImagesCommandProvider = commandLoadImagesProvider;
    this.getImageUriCommandProvider = commandGetImageUriProvider;
    this.intentProvider = intentProvider;
  }

  // Static factory that forwards its arguments, in the same order, to the constructor.
  public static MembersInjector<ImageSliderActivityPresenter> create(
      Provider<DomainModel> domainModelProvider, 
      Provider<ImageActionHandler> imageActionHandlerProvider, 
      Provider<SettingsApplier> settingsApplierProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<ClipboardService> clipboardServiceProvider, 
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider, 
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider, 
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider, 
      Provider<ab.utils.intents.IntentFactory> intentProvider) {
    return new ImageSliderActivityPresenter_MembersInjector(domainModelProvider, imageActionHandlerProvider, settingsApplierProvider, intentFactoryProvider, navigatorProvider, clipboardServiceProvider, commandLoadUriProvider, commandLoadImagesProvider, commandGetImageUriProvider, intentProvider);
  }

  // Values are set one after another with no rollback, so if a provider throws, fields set earlier
  // stay set and later ones keep their previous values.
  @Override
  public void injectMembers(ImageSliderActivityPresenter instance) {
    injectDomainModel(instance, domainModelProvider.get());
    injectImageActionHandler(instance, imageActionHandlerProvider.get());
    injectSettingsApplier(instance, settingsApplierProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectClipboardService(instance, clipboardServiceProvider.get());
    injectCommandLoadUri(instance, loadUriCommandProvider.get());
    injectCommandLoadImages(instance, loadImagesCommandProvider.get());
    injectCommandGetImageUri(instance, getImageUriCommandProvider.get());
    injectIntentProvider(instance, intentProvider.get());
  }

  // Writes straight to the package-visible field, which is why this class sits in the presenter's
  // package.
  public static void injectDomainModel(ImageSliderActivityPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectImageActionHandler(ImageSliderActivityPresenter instance, ImageActionHandler imageActionHandler) {
    instance.imageActionHandler = imageActionHandler;
  }

  public static void injectSettingsApplier(ImageSliderActivityPresenter instance, SettingsApplier settingsApplier) {
    instance.settingsApplier = settingsApplier;
  }

  public static void injectIntentFactory(ImageSliderActivityPresenter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectNavigator(ImageSliderActivityPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClipboardService(ImageSliderActivityPresenter instance, ClipboardService clipboardService) {
    instance.clipboardService = clipboardService;
  }

  // Replacing a command after init would leave the new command without the listener init attached.
  public static void injectCommandLoadUri(ImageSliderActivityPresenter instance, Command<Uri, Void, Image> loadUriCommand) {
    instance.loadUriCommand = loadUriCommand;
  }

  public static void injectCommandLoadImages(ImageSliderActivityPresenter instance, Command<String, Void, List<Image>> loadImagesCommand) {
    instance.loadImagesCommand = loadImagesCommand;
  }

  public static void injectCommandGetImageUri(ImageSliderActivityPresenter instance, Command<File, Void, Uri> getImageUriCommand) {
    instance.getImageUriCommand = getImageUriCommand;
  }

  // The parameter name differs from the target; the value lands in intentHelper, which the URI
  // actions read.
  public static void injectIntentProvider(ImageSliderActivityPresenter instance, ab.utils.intents.IntentFactory intentProvider) {
    instance.intentHelper = intentProvider;
  }
}
