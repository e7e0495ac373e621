/*
 * Dagger factory for the screen-state receiver. It passes the provided app settings to the module,
 * which adds its stored service. The result is checked for null because the binding is not
 * nullable.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.ui.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ScreenOnOffReceiverFactory implements Factory<ScreenStateReceiver> {
  private final ScreenshotModule module;
  private final Provider<AppSettings> appSettingsProvider;

  public ScreenshotModule_ScreenOnOffReceiverFactory(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public final ScreenStateReceiver get() {
    return Preconditions.checkNotNull(module.provideScreenOnOffReceiver(appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenStateReceiver> create(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {
    return new ScreenshotModule_ScreenOnOffReceiverFactory(module, appSettingsProvider);
  }

  /**
   * Proxies {@link ScreenshotModule#provideScreenOnOffReceiver(AppSettings)}.
   */
  public static ScreenStateReceiver proxyScreenOnOffReceiver(ScreenshotModule instance, AppSettings appSettings) {
    // Skips the null check that `get` performs.
    return instance.provideScreenOnOffReceiver(appSettings);
  }
}
