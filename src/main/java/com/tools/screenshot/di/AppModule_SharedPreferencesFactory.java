/*
 * Supplies the default SharedPreferences for the module's context through
 * PreferenceManager.getDefaultSharedPreferences.
 */
package com.tools.screenshot.di;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_SharedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final SharedPreferences get() {
    // Reads module.context on each call and throws with this message if the lookup returns null.
    return Preconditions.checkNotNull(
        PreferenceManager.getDefaultSharedPreferences(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_SharedPreferencesFactory(module);
  }

  public static SharedPreferences proxySharedPreferences(AppModule instance) {
    // Same lookup, unchecked.
    return PreferenceManager.getDefaultSharedPreferences(instance.context);
  }
}
