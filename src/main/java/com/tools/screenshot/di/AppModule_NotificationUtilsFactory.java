/*
 * Supplies NotificationUtils built around a NotificationManager. get() resolves the manager
 * through its provider, for example one backed by AppModule_NotificationManagerFactory, and passes
 * it to the static AppModule.provideNotificationUtils. It then rejects a null result.
 */
package com.tools.screenshot.di;

import ab.utils.NotificationUtils;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_NotificationUtilsFactory implements Factory<NotificationUtils> {
  private final AppModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  public AppModule_NotificationUtilsFactory(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public final NotificationUtils get() {
    // The manager is fetched on each call, so a failure in the NotificationManager provider
    // appears here before the module method runs.
    return Preconditions.checkNotNull(
        AppModule.provideNotificationUtils(notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationUtils> create(AppModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AppModule_NotificationUtilsFactory(module, notificationManagerProvider);
  }

  /** Proxies {@link AppModule#provideNotificationUtils(NotificationManager)}. */
  public static NotificationUtils proxyNotificationUtils(AppModule instance,
      NotificationManager notificationManager) {
    // Uses the caller's NotificationManager directly and skips the null check.
    return AppModule.provideNotificationUtils(notificationManager);
  }
}
