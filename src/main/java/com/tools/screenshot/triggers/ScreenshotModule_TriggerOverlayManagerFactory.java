/*
 * Dagger factory for the floating trigger overlay manager. `get` collects five dependencies from
 * their providers and passes them to the module. The module returns null when the device config
 * says capture is unsupported, which is why there is no null check here and the binding is
 * nullable. The overlay trigger provider itself may yield null.
 */
package com.tools.screenshot.triggers;

import android.support.annotation.Nullable;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotModule_TriggerOverlayManagerFactory implements Factory<TriggerOverlayManager> {
  private final ScreenshotModule module;
  private final Provider<WindowViewManager> windowViewManagerProvider;
  /**
   * The value from this provider may be null; the module parameter is marked nullable.
   */
  private final Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public ScreenshotModule_TriggerOverlayManagerFactory(ScreenshotModule module, Provider<WindowViewManager> windowViewManagerProvider, Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider, Provider<AppSettings> appSettingsProvider, Provider<DeviceConfig> deviceConfigProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.windowViewManagerProvider = windowViewManagerProvider;
    this.overlayTriggerProvider = overlayTriggerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override @Nullable
  public final TriggerOverlayManager get() {
    // Arguments are passed in the module's parameter order. The device config sits fourth and
    // controls whether anything is built at all.
    return module.provideTriggerOverlayManager(windowViewManagerProvider.get(), overlayTriggerProvider.get(), appSettingsProvider.get(), deviceConfigProvider.get(), notificationFactoryProvider.get());
  }

  public static Factory<TriggerOverlayManager> create(ScreenshotModule module, Provider<WindowViewManager> windowViewManagerProvider, Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider, Provider<AppSettings> appSettingsProvider, Provider<DeviceConfig> deviceConfigProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    // Static wiring entry used by the generated component.
    return new ScreenshotModule_TriggerOverlayManagerFactory(module, windowViewManagerProvider, overlayTriggerProvider, appSettingsProvider, deviceConfigProvider, notificationFactoryProvider);
  }

  /**
   * Proxies {@link ScreenshotModule#provideTriggerOverlayManager(WindowViewManager, CheckPermissionOverlayTrigger, AppSettings, DeviceConfig, MiscNotificationFactory)}.
   */
  @Nullable public static TriggerOverlayManager proxyTriggerOverlayManager(ScreenshotModule instance, WindowViewManager windowViewManager, CheckPermissionOverlayTrigger overlayTrigger, AppSettings appSettings, DeviceConfig buildConfig, MiscNotificationFactory notificationFactory) {
    // The parameter is named buildConfig here but has the same DeviceConfig type as the factory's
    // device config provider.
    return instance.provideTriggerOverlayManager(windowViewManager, overlayTrigger, appSettings, buildConfig, notificationFactory);
  }
}
