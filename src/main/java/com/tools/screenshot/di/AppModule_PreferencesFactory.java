/*
 * Supplies the ISharedPreferences abstraction by wrapping a SharedPreferences taken from its
 * provider. The static AppModule.provideSimpleSharedPreferences does the wrapping.
 * AppModule_SharedPreferencesFactory can feed that provider with the default preferences of the
 * module's context.
 */
package com.tools.screenshot.di;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferencesFactory implements Factory<ISharedPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_PreferencesFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final ISharedPreferences get() {
    // SharedPreferences is resolved first, then wrapped, and a null wrapper throws with this
    // message.
    return Preconditions.checkNotNull(
        AppModule.provideSimpleSharedPreferences(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISharedPreferences> create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_PreferencesFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link AppModule#provideSimpleSharedPreferences(SharedPreferences)}. */
  public static ISharedPreferences proxyPreferences(AppModule instance,
      SharedPreferences sharedPreferences) {
    // Wraps the caller's SharedPreferences without the null check.
    return AppModule.provideSimpleSharedPreferences(sharedPreferences);
  }
}
