/*
 * Fills the dependency fields of a ScreenshotTriggersService after the service object already
 * exists, for an object the injector does not construct itself. A caller builds one injector
 * through create with eleven providers, then calls injectMembers on a service instance. That
 * method asks every provider for a value and hands each value to its own static setter, which
 * writes one field. The static setters can also be called alone to put a single dependency in
 * place, and no state is kept besides the stored providers.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. Providers are asked for a value only inside
 * injectMembers, so whether two services get the same object or separate ones depends on how each
 * provider was bound, not on this class.
 */
public final class ScreenshotTriggersService_MembersInjector
    implements MembersInjector<ScreenshotTriggersService> {
  /**
   * Supplies the value written to the service's shakeTrigger field; the field name differs from
   * this provider's name.
   */
  private final Provider<ShakeController> shakeSensorProvider;

  private final Provider<Screenshoter> screenshoterProvider;

  private final Provider<LatestScreenshotObserver> latestScreenshotObserverProvider;

  private final Provider<SettingsApplier> settingsApplierProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  /**
   * Supplies the value written to the service's screenOnOffReceiver field.
   */
  private final Provider<ScreenStateReceiver> receiverProvider;

  private final Provider<TriggerOverlayManager> overlayManagerProvider;

  /**
   * Supplies the value written to the service's notificationHandler field.
   */
  private final Provider<NotificationForegroundController> notificationHandlerProvider;

  private final Provider<ServiceControl> serviceControlProvider;

  private final Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider;

  /**
   * Only stores the providers and never calls them, so building the injector creates none of the
   * service's dependencies.
   */
  public ScreenshotTriggersService_MembersInjector(
      Provider<ShakeController> shakeSensorProvider,
      Provider<Screenshoter> screenshoterProvider,
      Provider<LatestScreenshotObserver> latestScreenshotObserverProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ScreenStateReceiver> receiverProvider,
      Provider<TriggerOverlayManager> overlayManagerProvider,
      Provider<NotificationForegroundController> notificationHandlerProvider,
      Provider<ServiceControl> serviceControlProvider,
      Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider) {
    this.shakeSensorProvider = shakeSensorProvider;
    this.screenshoterProvider = screenshoterProvider;
    this.latestScreenshotObserverProvider = latestScreenshotObserverProvider;
    this.settingsApplierProvider = settingsApplierProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.receiverProvider = receiverProvider;
    this.overlayManagerProvider = overlayManagerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.serviceControlProvider = serviceControlProvider;
    this.startServiceIntentFactoryProvider = startServiceIntentFactoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor; its parameters match the constructor's one
   * for one and in the same order.
   */
  public static MembersInjector<ScreenshotTriggersService> create(
      Provider<ShakeController> shakeSensorProvider,
      Provider<Screenshoter> screenshoterProvider,
      Provider<LatestScreenshotObserver> latestScreenshotObserverProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ScreenStateReceiver> receiverProvider,
      Provider<TriggerOverlayManager> overlayManagerProvider,
      Provider<NotificationForegroundController> notificationHandlerProvider,
      Provider<ServiceControl> serviceControlProvider,
      Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider) {
    return new ScreenshotTriggersService_MembersInjector(
        shakeSensorProvider,
        screenshoterProvider,
        latestScreenshotObserverProvider,
        settingsApplierProvider,
        screenshotSettingsProvider,
        screenshotManagerProvider,
        receiverProvider,
        overlayManagerProvider,
        notificationHandlerProvider,
        serviceControlProvider,
        startServiceIntentFactoryProvider);
  }

  /**
   * Calls get on each provider in field declaration order and writes each result straight into the
   * service, so this must run before the service touches any of these fields, which are null until
   * then. Calling it a second time replaces every field with whatever the providers return on that
   * call.
   */
  @Override
  public final void injectMembers(ScreenshotTriggersService instance) {
    injectShakeSensor(instance, shakeSensorProvider.get());
    injectScreenshoter(instance, screenshoterProvider.get());
    injectLatestScreenshotObserver(instance, latestScreenshotObserverProvider.get());
    injectSettingsApplier(instance, settingsApplierProvider.get());
    injectScreenshotSettings(instance, screenshotSettingsProvider.get());
    injectScreenshotManager(instance, screenshotManagerProvider.get());
    injectReceiver(instance, receiverProvider.get());
    injectOverlayManager(instance, overlayManagerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectServiceControl(instance, serviceControlProvider.get());
    injectStartServiceIntentFactory(instance, startServiceIntentFactoryProvider.get());
  }

  /**
   * Takes Object and casts it to ShakeController, so a value of any other type fails with
   * ClassCastException here rather than at compile time; injectReceiver, injectOverlayManager and
   * injectNotificationHandler follow the same pattern.
   */
  public static void injectShakeSensor(
      ScreenshotTriggersService instance, Object shakeSensor) {
    instance.shakeTrigger = (ShakeController) shakeSensor;
  }

  /**
   * A plain assignment, so a null argument is stored as given.
   */
  public static void injectScreenshoter(
      ScreenshotTriggersService instance, Screenshoter screenshoter) {
    instance.screenshoter = screenshoter;
  }

  public static void injectLatestScreenshotObserver(
      ScreenshotTriggersService instance,
      LatestScreenshotObserver latestScreenshotObserver) {
    instance.latestScreenshotObserver = latestScreenshotObserver;
  }

  public static void injectSettingsApplier(
      ScreenshotTriggersService instance, SettingsApplier settingsApplier) {
    instance.settingsApplier = settingsApplier;
  }

  public static void injectScreenshotSettings(
      ScreenshotTriggersService instance, ScreenshotSettings screenshotSettings) {
    instance.screenshotSettings = screenshotSettings;
  }

  public static void injectScreenshotManager(
      ScreenshotTriggersService instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectReceiver(
      ScreenshotTriggersService instance, Object receiver) {
    instance.screenOnOffReceiver = (ScreenStateReceiver) receiver;
  }

  public static void injectOverlayManager(
      ScreenshotTriggersService instance, Object overlayManager) {
    instance.overlayManager = (TriggerOverlayManager) overlayManager;
  }

  public static void injectNotificationHandler(
      ScreenshotTriggersService instance, Object notificationHandler) {
    instance.notificationHandler = (NotificationForegroundController) notificationHandler;
  }

  public static void injectServiceControl(
      ScreenshotTriggersService instance, ServiceControl serviceControl) {
    instance.serviceControl = serviceControl;
  }

  public static void injectStartServiceIntentFactory(
      ScreenshotTriggersService instance,
      StartServiceIntentFactory startServiceIntentFactory) {
    instance.startServiceIntentFactory = startServiceIntentFactory;
  }
}
