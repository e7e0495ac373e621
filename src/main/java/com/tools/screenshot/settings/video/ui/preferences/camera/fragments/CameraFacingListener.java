/*
 * Handles changes to the camera facing preference: it updates the summary, logs the change, then
 * posts the parsed facing to the fragment presenter's shared FacingUpdater.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import ab.utils.SafeParser;

final class CameraFacingListener implements Preference.OnPreferenceChangeListener {

    private final CameraSettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringValue = newValue.toString();
        CameraFacingPreference facingPreference = (CameraFacingPreference) preference;
        String summary = facingPreference.getSummary(stringValue);
        facingPreference.setSummary(summary);

        presenter.analytics.logSettingChanged("camera_facing", summary);

        // Parses the raw value with 1 passed as the default. The updater is one reused instance,
        // so if two changes are posted before it runs, both runs apply the latest value.
        int facing = SafeParser.parseInt(newValue.toString(), 1);
        presenter.facingUpdater.facing = facing;
        presenter.handler.post(presenter.facingUpdater);

        return true;
    }

    CameraFacingListener(CameraSettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
