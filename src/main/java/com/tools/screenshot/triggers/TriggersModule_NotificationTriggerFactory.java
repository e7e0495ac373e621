/*
 * Dagger factory for the notification trigger. get resolves preferences, calls
 * TriggersModule.notificationTrigger on the stored module instance, and fails on a null result.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_NotificationTriggerFactory implements Factory<NotificationTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_NotificationTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final NotificationTrigger get() {
    // notificationTrigger is an instance method, so this call needs the module given to the
    // constructor to be non-null.
    return Preconditions.checkNotNull(
        module.notificationTrigger(preferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper, equivalent to the constructor.
   */
  public static Factory<NotificationTrigger> create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_NotificationTriggerFactory(module, preferencesProvider);
  }
}
