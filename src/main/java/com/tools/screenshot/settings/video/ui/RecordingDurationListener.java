/*
 * Logs every change of the recording-duration setting under "show_recording_duration", using the
 * value's toString, and always returns true so the change goes through.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class RecordingDurationListener implements Preference.OnPreferenceChangeListener {

    private final VideoSettingsPresenter presenter;

    RecordingDurationListener(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged("show_recording_duration",
                        newValue.toString());
        return true;
    }
}
