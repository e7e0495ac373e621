/*
 * Supplies ServiceControl objects by pulling a Context, SharedPreferences, a notification factory
 * and a screenshot manager from four providers and passing them to the constructor. get builds a
 * new ServiceControl on every call, so keeping the one shared instance that the @Singleton on
 * ServiceControl declares is left to whatever wraps this factory. The static newServiceControl
 * performs the same construction from values already at hand, with no providers.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControl_Factory implements Factory<ServiceControl> {
  /**
   * One provider per constructor parameter, kept in the same order as that parameter list.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ScreenshotNotificationFactory> notificationFactoryProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ServiceControl_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotNotificationFactory> notificationFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  /**
   * Asks all four providers in parameter order and constructs a fresh object. Nothing is cached
   * here, so two calls give two separate ServiceControl instances.
   */
  @Override
  public final ServiceControl get() {
    ServiceControl instance = new ServiceControl(
        contextProvider.get(),
        sharedPreferencesProvider.get(),
        notificationFactoryProvider.get(),
        screenshotManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them, so no dependency is created until get runs.
   */
  public static Factory<ServiceControl> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotNotificationFactory> notificationFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ServiceControl_Factory(
        contextProvider,
        sharedPreferencesProvider,
        notificationFactoryProvider,
        screenshotManagerProvider);
  }

  /**
   * Proxies {@link ServiceControl#ServiceControl(Context, SharedPreferences, ScreenshotNotificationFactory, ScreenshotManager)}.
   */
  public static ServiceControl newServiceControl(
      Context context,
      SharedPreferences sharedPreferences,
      ScreenshotNotificationFactory notificationFactory,
      ScreenshotManager screenshotManager) {
    return new ServiceControl(context, sharedPreferences, notificationFactory, screenshotManager);
  }
}
