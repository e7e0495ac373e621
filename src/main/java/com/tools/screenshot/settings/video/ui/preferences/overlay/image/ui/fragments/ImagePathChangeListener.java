/*
 * Logs each new image path to analytics under the overlay_image_path key and returns true so the
 * preference accepts the value. It does not update the preview.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class ImagePathChangeListener implements Preference.OnPreferenceChangeListener {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        presenter.analytics.logSettingChanged("overlay_image_path", value.toString());
        return true;
    }

    ImagePathChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
