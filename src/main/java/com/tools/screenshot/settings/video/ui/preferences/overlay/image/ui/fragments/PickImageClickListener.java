/*
 * Opens the image picker through the view when the path preference is tapped. Returning false
 * leaves the click unhandled, so the preference's default click handling can still proceed.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class PickImageClickListener implements Preference.OnPreferenceClickListener {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        presenter.viewReference.get().pickImage();
        return false;
    }

    PickImageClickListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
