/*
 * Supplies the browser activity's ViewModel factory from a provider, resolving it again on each
 * injectMembers call. The static injectFactory writes the field directly and can be used on its
 * own.
 */
package com.tools.screenshot.browser;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public BrowserActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<BrowserActivity> create(Provider<ViewModelProvider.Factory> factoryProvider) {
        return new BrowserActivity_MembersInjector(factoryProvider);
    }

    @Override
    public final void injectMembers(BrowserActivity instance) {
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Has to run before onCreate builds the billing view model from this factory.
     */
    public static void injectFactory(BrowserActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
