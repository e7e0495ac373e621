/*
 * Fills the presenter's four injected fields from their providers. injectMembers asks each
 * provider for a value on every call and hands it to the matching static setter, which writes the
 * package-private field directly. The static setters can also be used on their own. The provider
 * passed as prefUrlProvider is stored as urlPreferenceProvider.
 */
package com.tools.screenshot.browser;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivityPresenter_MembersInjector
        implements MembersInjector<BrowserActivityPresenter> {
    /**
     * Providers are kept instead of values, so each injection gets whatever the provider yields at
     * that moment; a singleton-scoped binding yields the same preference every time.
     */
    private final Provider<StringPreference> urlPreferenceProvider;
    private final Provider<DomainModel> domainModelProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<ClipboardService> clipboardServiceProvider;

    public BrowserActivityPresenter_MembersInjector(
            Provider<StringPreference> prefUrlProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<ClipboardService> clipboardServiceProvider) {
        this.urlPreferenceProvider = prefUrlProvider;
        this.domainModelProvider = domainModelProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.clipboardServiceProvider = clipboardServiceProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<BrowserActivityPresenter> create(
            Provider<StringPreference> prefUrlProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<ClipboardService> clipboardServiceProvider) {
        return new BrowserActivityPresenter_MembersInjector(
                prefUrlProvider,
                domainModelProvider,
                intentFactoryProvider,
                clipboardServiceProvider);
    }

    @Override
    public final void injectMembers(BrowserActivityPresenter instance) {
        // The four writes can happen in any order, since none of them reads another field.
        injectPrefUrl(instance, urlPreferenceProvider.get());
        injectDomainModel(instance, domainModelProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectClipboardService(instance, clipboardServiceProvider.get());
    }

    public static void injectPrefUrl(BrowserActivityPresenter instance, StringPreference prefUrl) {
        // Writes the field that the activity reads right after injection to show the saved URL.
        instance.urlPreference = prefUrl;
    }

    public static void injectDomainModel(BrowserActivityPresenter instance, DomainModel domainModel) {
        instance.domainModel = domainModel;
    }

    public static void injectIntentFactory(BrowserActivityPresenter instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectClipboardService(BrowserActivityPresenter instance, ClipboardService clipboardService) {
        instance.clipboardService = clipboardService;
    }
}
