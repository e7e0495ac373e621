/*
 * Fills the presenter's intentFactory field from a provider by implementing Dagger's
 * MembersInjector. The static create and injectIntentFactory let callers build the injector or set
 * the field directly.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.intents.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherAppsActivityPresenter_MembersInjector implements MembersInjector<OtherAppsActivityPresenter> {
    private final Provider<IntentFactory> intentFactoryProvider;

    public OtherAppsActivityPresenter_MembersInjector(Provider<IntentFactory> intentFactoryProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static MembersInjector<OtherAppsActivityPresenter> create(Provider<IntentFactory> intentFactoryProvider) {
        return new OtherAppsActivityPresenter_MembersInjector(intentFactoryProvider);
    }

    @Override
    public final void injectMembers(OtherAppsActivityPresenter instance) {
        // Calls get on the provider for each injected instance. Whether every instance receives
        // the same factory depends on that provider.
        injectIntentFactory(instance, intentFactoryProvider.get());
    }

    public static void injectIntentFactory(OtherAppsActivityPresenter instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }
}
