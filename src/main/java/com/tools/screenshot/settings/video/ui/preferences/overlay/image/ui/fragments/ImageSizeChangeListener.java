package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;

final class ImageSizeChangeListener implements Preference.OnPreferenceChangeListener {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference_, Object value) {
        ImageOverlaySettingsFragmentPresenter params = presenter;
        ImageSizePreference imageSizePreference = (ImageSizePreference) preference_;
        // The summary is updated first, so the logged value is the new summary text.
        imageSizePreference.updateSummary(value.toString());

        // The stored string is converted with the preference's context into the dimension that
        // updateSize expects.
        params.viewReference.get().updateSize(ImageSizePreference.getSize(preference_.getContext(), value.toString()));
        params.analytics.logSettingChanged("overlay_image_size",
                String.valueOf(imageSizePreference.getSummary()));

        return true;
    }

    ImageSizeChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
