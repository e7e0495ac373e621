/*
 * Dagger factory that produces AppSettings by calling SettingsModule.appSettings with a fresh
 * get() from each of its three providers. Nothing here caches: each get() calls the module method
 * again, so any one-instance behaviour must come from how the component uses this factory.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AppSettingsFactory implements Factory<AppSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_AppSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings get() {
    // The binding is not @Nullable, so a null from the module method is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.appSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it does the same as calling the constructor.
   */
  public static Factory<AppSettings> create(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_AppSettingsFactory(module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }
}
