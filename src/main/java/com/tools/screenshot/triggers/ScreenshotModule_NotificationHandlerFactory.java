/*
 * Dagger factory for the foreground notification controller. `get` takes the notification factory
 * and the notification trigger from their providers and passes them to the module. The module also
 * supplies its stored service. The binding is non-nullable, so a null result throws.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_NotificationHandlerFactory implements Factory<NotificationForegroundController> {
  private final ScreenshotModule module;
  private final Provider<ScreenshotNotificationFactory> notificationManagerProvider;
  private final Provider<NotificationTrigger> notificationTriggerProvider;

  public ScreenshotModule_NotificationHandlerFactory(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationManagerProvider, Provider<NotificationTrigger> notificationTriggerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
  }

  @Override
  public final NotificationForegroundController get() {
    // A new controller is created on each call because the module method has no scope annotation.
    return Preconditions.checkNotNull(module.provideNotificationHandler(notificationManagerProvider.get(), notificationTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationForegroundController> create(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationManagerProvider, Provider<NotificationTrigger> notificationTriggerProvider) {
    return new ScreenshotModule_NotificationHandlerFactory(module, notificationManagerProvider, notificationTriggerProvider);
  }

  /**
   * Proxies {@link ScreenshotModule#provideNotificationHandler(ScreenshotNotificationFactory, NotificationTrigger)}.
   */
  public static NotificationForegroundController proxyNotificationHandler(ScreenshotModule instance, ScreenshotNotificationFactory notificationManager, NotificationTrigger notificationTrigger) {
    // Skips the null check that `get` performs.
    return instance.provideNotificationHandler(notificationManager, notificationTrigger);
  }
}
