/*
 * Sets CropFragment's view-model factory from a Dagger provider. injectMembers fetches the factory
 * at call time, and the static injectFactory writes the package-private field so onActivityCreated
 * can build the shared EditViewModel. Only viewModelFactory is supplied; analytics is created in
 * onCreate.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public CropFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<CropFragment> create(
            Provider<ViewModelProvider.Factory> factoryProvider) {
        return new CropFragment_MembersInjector(factoryProvider);
    }

    @Override
    public final void injectMembers(CropFragment instance) {
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectFactory(CropFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
