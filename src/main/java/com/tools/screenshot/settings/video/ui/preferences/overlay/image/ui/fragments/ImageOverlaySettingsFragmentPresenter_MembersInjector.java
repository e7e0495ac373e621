/*
 * Dagger members injector that fills the presenter's two @Inject fields. Each injectMembers call
 * takes a value from each provider and assigns intentFactory before intentParser. The static
 * inject methods write the package-private fields directly, which is possible only from the
 * presenter's own package.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.intents.IntentFactory;
import ab.utils.intents.IntentParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlaySettingsFragmentPresenter_MembersInjector
        implements MembersInjector<ImageOverlaySettingsFragmentPresenter> {
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<IntentParser> intentParserProvider;

    public ImageOverlaySettingsFragmentPresenter_MembersInjector(
            Provider<IntentFactory> intentFactoryProvider,
            Provider<IntentParser> intentParserProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.intentParserProvider = intentParserProvider;
    }

    public static MembersInjector<ImageOverlaySettingsFragmentPresenter> create(
            Provider<IntentFactory> intentFactoryProvider,
            Provider<IntentParser> intentParserProvider) {
        return new ImageOverlaySettingsFragmentPresenter_MembersInjector(
                intentFactoryProvider, intentParserProvider);
    }

    @Override
    public final void injectMembers(ImageOverlaySettingsFragmentPresenter instance) {
        // Each call pulls from the providers again, so whether instances are shared between
        // presenters depends on how the providers are bound.
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectIntentParser(instance, intentParserProvider.get());
    }

    public static void injectIntentFactory(
            ImageOverlaySettingsFragmentPresenter instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectIntentParser(
            ImageOverlaySettingsFragmentPresenter instance, IntentParser intentParser) {
        instance.intentParser = intentParser;
    }
}
