/*
 * Dagger members injector for TriggersFragmentPresenter. It holds one Provider per @Inject field,
 * and injectMembers pulls a value from each and assigns it to the matching presenter field. The
 * static inject methods let other code set a single field without an injector instance.
 * boolPreference, view and analytics are never touched here, so createLocalVars must still run
 * after injection.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggersFragmentPresenter_MembersInjector implements MembersInjector<TriggersFragmentPresenter> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;

  /**
   * May yield null, because the module returns no overlay trigger on devices that cannot capture.
   */
  private final Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider;

  private final Provider<NotificationTrigger> notificationTriggerProvider;

  /**
   * May yield null for the same reason as the overlay trigger provider.
   */
  private final Provider<ShakeTrigger> shakeTriggerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public TriggersFragmentPresenter_MembersInjector(Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboTrigger> buttonsComboTriggerProvider,
      Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider,
      Provider<NotificationTrigger> notificationTriggerProvider,
      Provider<ShakeTrigger> shakeTriggerProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceConfig> deviceConfigProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.buttonsComboTriggerProvider = buttonsComboTriggerProvider;
    this.overlayTriggerProvider = overlayTriggerProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
    this.shakeTriggerProvider = shakeTriggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static MembersInjector<TriggersFragmentPresenter> create(Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboTrigger> buttonsComboTriggerProvider,
      Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider,
      Provider<NotificationTrigger> notificationTriggerProvider,
      Provider<ShakeTrigger> shakeTriggerProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceConfig> deviceConfigProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new TriggersFragmentPresenter_MembersInjector(screenshotManagerProvider, buttonsComboTriggerProvider, overlayTriggerProvider, notificationTriggerProvider, shakeTriggerProvider, sharedPreferencesProvider, deviceConfigProvider, intentFactoryProvider);
  }

  @Override
  public final void injectMembers(TriggersFragmentPresenter instance) {
    // Fields are assigned in declaration order, and since no setter reads another field, the order
    // does not change the result.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
    injectButtonsComboTrigger(instance, buttonsComboTriggerProvider.get());
    // A null from this provider is stored as is, and the presenter's accessors either treat it as
    // disabled or require it to be present.
    injectOverlayTrigger(instance, overlayTriggerProvider.get());
    injectNotificationTrigger(instance, notificationTriggerProvider.get());
    // A null stored here makes isShakeTriggerEnabled return false.
    injectShakeTrigger(instance, shakeTriggerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDeviceConfig(instance, deviceConfigProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Each static inject method writes one package-visible field directly, which only works because
   * this class shares the presenter's package.
   */
  public static void injectScreenshotManager(TriggersFragmentPresenter instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectButtonsComboTrigger(TriggersFragmentPresenter instance,
      ButtonsComboTrigger buttonsComboTrigger) {
    instance.buttonsComboTrigger = buttonsComboTrigger;
  }

  public static void injectOverlayTrigger(TriggersFragmentPresenter instance,
      CheckPermissionOverlayTrigger overlayTrigger) {
    instance.overlayTrigger = overlayTrigger;
  }

  public static void injectNotificationTrigger(TriggersFragmentPresenter instance,
      NotificationTrigger notificationTrigger) {
    instance.notificationTrigger = notificationTrigger;
  }

  public static void injectShakeTrigger(TriggersFragmentPresenter instance, ShakeTrigger shakeTrigger) {
    instance.shakeTrigger = shakeTrigger;
  }

  public static void injectSharedPreferences(TriggersFragmentPresenter instance,
      SharedPreferences sharedPreferences) {
    // This is the raw SharedPreferences that createLocalVars later wraps for the opt-out flag.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectDeviceConfig(TriggersFragmentPresenter instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }

  public static void injectIntentFactory(TriggersFragmentPresenter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
