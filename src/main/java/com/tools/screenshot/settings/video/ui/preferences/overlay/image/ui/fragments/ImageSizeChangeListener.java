/*
 * Applies a new overlay size. It refreshes the preference summary from the raw value, converts
 * that value with the preference's context into the pixel size used for the preview's width and
 * height, and logs the resulting summary text. Returning true lets the preference keep the value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;

final class ImageSizeChangeListener implements Preference.OnPreferenceChangeListener {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        ImageSizePreference imageSizePreference = (ImageSizePreference) preference;
        imageSizePreference.updateSummary(value.toString());

        presenter.viewReference.get().updateSize(ImageSizePreference.getSize(preference.getContext(), value.toString()));
        presenter.analytics.logSettingChanged("overlay_image_size",
                String.valueOf(imageSizePreference.getSummary()));

        return true;
    }

    ImageSizeChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
