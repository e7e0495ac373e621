/*
 * Handles changes to the camera size preference. A positive parsed value updates the summary, is
 * mapped through the preference's getSize, and is posted to the presenter's SizeUpdater.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import ab.utils.SafeParser;

final class CameraSizeListener implements Preference.OnPreferenceChangeListener {

    private final CameraSettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringValue = newValue.toString();
        // -1 is passed as the default. The size > 0 test excludes it along with zero and negative
        // values, and the same test is the return value, so such values are not stored.
        int size = SafeParser.parseInt(stringValue, -1);
        if (size > 0) {
            CameraSizePreference sizePreference = (CameraSizePreference) preference;
            sizePreference.updateSummary(stringValue);

            presenter.sizeUpdater.size = sizePreference.getSize(size);
            presenter.handler.post(presenter.sizeUpdater);
        }

        presenter.analytics.logSettingChanged("camera_size", stringValue);

        return size > 0;
    }

    CameraSizeListener(CameraSettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
