/*
 * Dagger members injector for the fragment's single @Inject field, imageSettings. Each
 * injectMembers call takes one value from the provider and assigns it directly to the
 * package-private field. Injection has to happen before updateImage() dereferences imageSettings.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlaySettingsFragment_MembersInjector
        implements MembersInjector<ImageOverlaySettingsFragment> {
    private final Provider<ImageSettings> imageSettingsProvider;

    public ImageOverlaySettingsFragment_MembersInjector(
            Provider<ImageSettings> imageSettingsProvider) {
        this.imageSettingsProvider = imageSettingsProvider;
    }

    public static MembersInjector<ImageOverlaySettingsFragment> create(
            Provider<ImageSettings> imageSettingsProvider) {
        return new ImageOverlaySettingsFragment_MembersInjector(imageSettingsProvider);
    }

    @Override
    public final void injectMembers(ImageOverlaySettingsFragment instance) {
        // A second call on the same fragment overwrites the field with whatever the provider
        // returns then.
        injectImageSettings(instance, imageSettingsProvider.get());
    }

    public static void injectImageSettings(
            ImageOverlaySettingsFragment instance, ImageSettings imageSettings) {
        instance.imageSettings = imageSettings;
    }
}
