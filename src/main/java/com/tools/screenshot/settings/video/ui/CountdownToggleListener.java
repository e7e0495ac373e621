/*
 * Logs every change of the countdown on/off setting under "show_countdown" and always returns
 * true, so each new value is accepted.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class CountdownToggleListener implements Preference.OnPreferenceChangeListener {

    private final VideoSettingsPresenter presenter;

    CountdownToggleListener(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged("show_countdown", newValue.toString());
        return true;
    }
}
