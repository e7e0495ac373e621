/*
 * Builds StopRecorderSettings by handing the module a Context, the Android SharedPreferences and
 * the ISharedPreferences store, each fetched from its provider on every get(). Nothing is cached
 * here, so repeated calls ask the module again, and a null from the module becomes an exception
 * rather than a returned value.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_StopRecorderSettingsFactory implements Factory<StopRecorderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_StopRecorderSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StopRecorderSettings get() {
    // Here the SharedPreferences come before the ISharedPreferences, the reverse of the recorder
    // factory, to match stopRecorderSettings' parameters. Because the two types differ, mixing
    // them up would not compile.
    return Preconditions.checkNotNull(
        module.stopRecorderSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StopRecorderSettings> create(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_StopRecorderSettingsFactory(module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }
}
