/*
 * Supplies TextSettings from SettingsModule.textSettings, given the Context and SharedPreferences
 * fetched from two providers on each get() call.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class holds providers rather than values, so the module receives whatever the providers
 * return at the time of each get() call.
 */
public final class SettingsModule_TextSettingsFactory implements Factory<TextSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_TextSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextSettings get() {
    // A module that returns null makes checkNotNull throw a NullPointerException with this
    // message, so callers never get null.
    return Preconditions.checkNotNull(
        module.textSettings(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextSettings> create(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_TextSettingsFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
