/*
 * Dagger factory that builds a new CameraSettings on each get() from whatever its Context and
 * SharedPreferences providers return at that moment. The static create() wraps the two providers
 * without resolving them.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSettings_Factory implements Factory<CameraSettings> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CameraSettings_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CameraSettings get() {
    return new CameraSettings(
        contextProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static Factory<CameraSettings> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CameraSettings_Factory(contextProvider, sharedPreferencesProvider);
  }
}
