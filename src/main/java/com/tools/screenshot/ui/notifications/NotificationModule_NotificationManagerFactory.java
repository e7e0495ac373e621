/*
 * Produces the ScreenshotNotificationFactory by resolving seven providers and passing their values
 * to NotificationModule.notificationManager, which turns the DeviceConfig into two boolean flags
 * before construction. The constructor only stores providers, so no dependency is created until
 * get() runs. Each get() resolves them again and calls the module method anew, leaving reuse to
 * the @Singleton scope on that method.
 */
package com.tools.screenshot.ui.notifications;

import ab.utils.NotificationUtils;

import android.content.Context;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.triggers.NotificationTrigger;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationManagerFactory
implements Factory<ScreenshotNotificationFactory> {
  private final NotificationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NotificationTrigger> notificationTriggerProvider;
  private final Provider<PendingIntentFactory> pendingIntentProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;
  private final Provider<AppSettings> appSettingsProvider;
  /**
   * DeviceConfig itself is passed through; only the module method reads its capture and record
   * flags.
   */
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public NotificationModule_NotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider, Provider<NotificationTrigger> notificationTriggerProvider, Provider<PendingIntentFactory> pendingIntentProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<AppSettings> appSettingsProvider, Provider<DeviceConfig> deviceConfigProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
    this.pendingIntentProvider = pendingIntentProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  /**
   * Argument order must match notificationManager: context, trigger, pending-intent factory,
   * screenshot settings, app settings, device config, notification utils. A null result makes
   * Preconditions throw NullPointerException with the message given.
   */
  @Override
  public ScreenshotNotificationFactory get() {
    return Preconditions.checkNotNull(
        NotificationModule.notificationManager(contextProvider.get(), notificationTriggerProvider.get(), pendingIntentProvider.get(), screenshotSettingsProvider.get(), appSettingsProvider.get(), deviceConfigProvider.get(), notificationUtilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the seven providers without resolving any of them.
   */
  public static Factory<ScreenshotNotificationFactory> create(NotificationModule module, Provider<Context> contextProvider, Provider<NotificationTrigger> notificationTriggerProvider, Provider<PendingIntentFactory> pendingIntentProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<AppSettings> appSettingsProvider, Provider<DeviceConfig> deviceConfigProvider, Provider<NotificationUtils> notificationUtilsProvider) {
    return new NotificationModule_NotificationManagerFactory(module, contextProvider, notificationTriggerProvider, pendingIntentProvider, screenshotSettingsProvider, appSettingsProvider, deviceConfigProvider, notificationUtilsProvider);
  }

  /**
   * The pending-intent argument is typed Object and cast to PendingIntentFactory, so passing any
   * other type fails with ClassCastException. The call goes straight to the module method without
   * the null check that get() applies.
   */
  public static ScreenshotNotificationFactory proxyNotificationManager(NotificationModule instance, Context context, NotificationTrigger notificationTrigger, Object pendingIntentProvider, ScreenshotSettings screenshotSettings, AppSettings appSettings, DeviceConfig deviceConfig, NotificationUtils notificationUtils) {
    return NotificationModule.notificationManager(context, notificationTrigger, (PendingIntentFactory) pendingIntentProvider, screenshotSettings, appSettings, deviceConfig, notificationUtils);
  }
}
