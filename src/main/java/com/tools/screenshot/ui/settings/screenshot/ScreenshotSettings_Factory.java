/*
 * Dagger factory that constructs a new ScreenshotSettings on each get(), fetching Context,
 * SharedPreferences and ISharedPreferences from their providers in the constructor's parameter
 * order.
 */
package com.tools.screenshot.ui.settings.screenshot;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSettings_Factory implements Factory<ScreenshotSettings> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ISharedPreferences> preferencesProvider;

  public ScreenshotSettings_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ScreenshotSettings get() {
    return new ScreenshotSettings(
        contextProvider.get(),
        sharedPreferencesProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers. Nothing is resolved until get() is
   * called.
   */
  public static Factory<ScreenshotSettings> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new ScreenshotSettings_Factory(contextProvider, sharedPreferencesProvider, preferencesProvider);
  }
}
