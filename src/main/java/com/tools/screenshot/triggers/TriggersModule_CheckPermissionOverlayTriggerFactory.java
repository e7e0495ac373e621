/*
 * Dagger factory for the nullable overlay-trigger binding. get resolves preferences, context,
 * device config and notification factory from their providers and passes them to
 * TriggersModule.checkPermissionOverlayTrigger. Unlike the non-null factories, it applies no null
 * check, so a device that cannot capture receives null.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggersModule_CheckPermissionOverlayTriggerFactory implements Factory<CheckPermissionOverlayTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  /**
   * Resolved on every get, although the module uses it only later, when the fallback lambda posts
   * its notification.
   */
  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public TriggersModule_CheckPermissionOverlayTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  @Nullable
  public final CheckPermissionOverlayTrigger get() {
    // All four providers are resolved on each call, in the module method's parameter order, even
    // when the result will be null.
    return module.checkPermissionOverlayTrigger(preferencesProvider.get(), contextProvider.get(), deviceConfigProvider.get(), notificationFactoryProvider.get());
  }

  /**
   * Static creation helper, equivalent to the constructor with the same module and providers.
   */
  public static Factory<CheckPermissionOverlayTrigger> create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    return new TriggersModule_CheckPermissionOverlayTriggerFactory(module, preferencesProvider, contextProvider, deviceConfigProvider, notificationFactoryProvider);
  }
}
