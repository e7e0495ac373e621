/*
 * Supplies the named SKU string by calling the module's sku method on each get(), with a device
 * config from the provider. A device that can record gets "premium_recorder", any other gets
 * "premium".
 */
package com.tools.screenshot.monetization;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonetizationModule_SkuFactory implements Factory<String> {
  private final MonetizationModule module;

  private final Provider<DeviceConfig> deviceConfigProvider;

  public MonetizationModule_SkuFactory(MonetizationModule module,
      Provider<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public String get() {
    // A null from the module becomes a NullPointerException with this message at provision time.
    return Preconditions.checkNotNull(module.sku(deviceConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MonetizationModule module,
      Provider<DeviceConfig> deviceConfigProvider) {
    return new MonetizationModule_SkuFactory(module, deviceConfigProvider);
  }
}
