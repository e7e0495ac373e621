/*
 * Dagger factory for the nullable shake-trigger binding. get resolves device config and
 * preferences and returns whatever TriggersModule.shakeTrigger produces, including null.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggersModule_ShakeTriggerFactory implements Factory<ShakeTrigger> {
  private final TriggersModule module;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  /**
   * Only stores the module and providers, and nothing is resolved until get runs.
   */
  public TriggersModule_ShakeTriggerFactory(TriggersModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  @Nullable
  public final ShakeTrigger get() {
    // There is no null check, matching the @Nullable provides method, so callers get null when the
    // device cannot capture.
    return module.shakeTrigger(deviceConfigProvider.get(), preferencesProvider.get());
  }

  /**
   * Static creation helper, equivalent to the constructor with the same arguments.
   */
  public static Factory<ShakeTrigger> create(TriggersModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_ShakeTriggerFactory(module, deviceConfigProvider, preferencesProvider);
  }
}
