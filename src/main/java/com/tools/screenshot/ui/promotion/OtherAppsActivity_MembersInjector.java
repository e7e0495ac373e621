/*
 * Sets an OtherAppsActivity's intentFactory field from a provider through Dagger's MembersInjector
 * interface, in the same way as the presenter's injector.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.intents.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherAppsActivity_MembersInjector implements MembersInjector<OtherAppsActivity> {
    private final Provider<IntentFactory> intentFactoryProvider;

    public OtherAppsActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static MembersInjector<OtherAppsActivity> create(Provider<IntentFactory> intentFactoryProvider) {
        return new OtherAppsActivity_MembersInjector(intentFactoryProvider);
    }

    @Override
    public final void injectMembers(OtherAppsActivity instance) {
        injectIntentFactory(instance, intentFactoryProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay non-private for this to compile.
     */
    public static void injectIntentFactory(OtherAppsActivity instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }
}
