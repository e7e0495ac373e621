/*
 * Builds the pref_url preference on request. get() fetches shared preferences from its provider
 * and calls the module's static method, and it rejects a null result with an error message. create
 * and proxyPrefUrl offer the same construction through static entry points.
 */
package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserModule_PrefUrlFactory implements Factory<StringPreference> {
    private final BrowserModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public BrowserModule_PrefUrlFactory(BrowserModule module,
                                        Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public final StringPreference get() {
        // Throws if the module ever returns null, because the binding is not marked nullable.
        return Preconditions.checkNotNull(
                BrowserModule.prefUrl(sharedPreferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringPreference> create(BrowserModule module,
                                                   Provider<SharedPreferences> sharedPreferencesProvider) {
        return new BrowserModule_PrefUrlFactory(module, sharedPreferencesProvider);
    }

    /**
     * Proxies {@link BrowserModule#prefUrl(SharedPreferences)}.
     */
    public static StringPreference proxyPrefUrl(BrowserModule instance,
                                                SharedPreferences sharedPreferences) {
        return BrowserModule.prefUrl(sharedPreferences);
    }
}
