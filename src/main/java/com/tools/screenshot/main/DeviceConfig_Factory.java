package com.tools.screenshot.main;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfig_Factory implements Factory<DeviceConfig> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceConfig_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceConfig get() {
    return new DeviceConfig(sharedPreferencesProvider.get());
  }

  public static Factory<DeviceConfig> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceConfig_Factory(sharedPreferencesProvider);
  }

  public static DeviceConfig newDeviceConfig(SharedPreferences sharedPreferences) {
    return new DeviceConfig(sharedPreferences);
  }
}
