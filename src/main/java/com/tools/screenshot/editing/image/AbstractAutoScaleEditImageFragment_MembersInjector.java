/*
 * Fills the injected fields of AbstractAutoScaleEditImageFragment from Dagger providers.
 * injectMembers pulls a value from each provider at call time and passes it to the static setters,
 * which write the fragment's package-private fields directly. The fragment asks for injection in
 * onCreate, and this must finish before onActivityCreated reads viewModelFactory.
 */
package com.tools.screenshot.editing.image;

import ab.preferences.ISharedPreferences;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAutoScaleEditImageFragment_MembersInjector
        implements MembersInjector<AbstractAutoScaleEditImageFragment> {
    private final Provider<ISharedPreferences> preferencesProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public AbstractAutoScaleEditImageFragment_MembersInjector(
            Provider<ISharedPreferences> preferencesProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<AbstractAutoScaleEditImageFragment> create(
            Provider<ISharedPreferences> preferencesProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        return new AbstractAutoScaleEditImageFragment_MembersInjector(
                preferencesProvider, factoryProvider);
    }

    @Override
    public final void injectMembers(AbstractAutoScaleEditImageFragment instance) {
        // The two fields are set independently, so the order between these calls does not matter.
        injectPreferences(instance, preferencesProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectPreferences(
            AbstractAutoScaleEditImageFragment instance, ISharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFactory(
            AbstractAutoScaleEditImageFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
