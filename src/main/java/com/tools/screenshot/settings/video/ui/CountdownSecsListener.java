/*
 * Validates and logs a new countdown length. The value is parsed as an int, with 3 used when
 * parsing fails. "5" is accepted, while "0" or "-2" is rejected because the result must be above
 * zero.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

import ab.utils.SafeParser;

final class CountdownSecsListener implements Preference.OnPreferenceChangeListener {

    private final VideoSettingsPresenter presenter;

    CountdownSecsListener(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int secs = SafeParser.parseInt(newValue.toString(), 3);
        presenter.analytics.logSettingChanged("countdown_timer_secs", newValue.toString());
        return secs > 0;
    }
}
