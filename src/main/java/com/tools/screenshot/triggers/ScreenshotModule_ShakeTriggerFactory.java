package com.tools.screenshot.triggers;

import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the shake controller. It passes the device config and the nullable shake
 * trigger to the module. There is no null check, because the module returns null whenever capture
 * is unsupported.
 */
public final class ScreenshotModule_ShakeTriggerFactory implements Factory<ShakeController> {
  private final ScreenshotModule module;
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<ShakeTrigger> shakeTriggerProvider;

  public ScreenshotModule_ShakeTriggerFactory(ScreenshotModule module, Provider<DeviceConfig> deviceConfigProvider, Provider<ShakeTrigger> shakeTriggerProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.shakeTriggerProvider = shakeTriggerProvider;
  }

  @Override @Nullable
  public final ShakeController get() {
    // Both providers are called even when the module then returns null for a device that cannot
    // capture.
    return module.provideShakeTrigger(deviceConfigProvider.get(), shakeTriggerProvider.get());
  }

  public static Factory<ShakeController> create(ScreenshotModule module, Provider<DeviceConfig> deviceConfigProvider, Provider<ShakeTrigger> shakeTriggerProvider) {
    return new ScreenshotModule_ShakeTriggerFactory(module, deviceConfigProvider, shakeTriggerProvider);
  }

  /**
   * Proxies {@link ScreenshotModule#provideShakeTrigger(DeviceConfig, ShakeTrigger)}.
   */
  @Nullable public static ShakeController proxyShakeTrigger(ScreenshotModule instance, DeviceConfig deviceConfig, ShakeTrigger shakeTrigger) {
    // Returns null under the same condition as `get`.
    return instance.provideShakeTrigger(deviceConfig, shakeTrigger);
  }
}
