/*
 * Supplies a NotificationManager from the module's instance method provideNotificationManager,
 * throwing if it returns null. AppModule_NotificationUtilsFactory receives this type through its
 * provider.
 */
package com.tools.screenshot.di;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  public AppModule_NotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(AppModule module) {
    return new AppModule_NotificationManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideNotificationManager()}. */
  public static NotificationManager proxyNotificationManager(AppModule instance) {
    // Direct module call with no null check.
    return instance.provideNotificationManager();
  }
}
