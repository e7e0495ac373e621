/*
 * Handles changes for all stop preferences in one listener by branching on the preference key,
 * logging each change under an analytics name.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;

public class StopSettingsPresenter implements Preference.OnPreferenceChangeListener {
    private final Analytics analytics;

    StopSettingsPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Keys are compared one by one, with resource-backed keys resolved through the
        // preference's context. The first match wins.
        String key = preference.getKey();
        boolean handled = true;
        if ("shake_sensitivity".equals(key)) {
            // The cast requires the "shake_sensitivity" key to belong to a
            // ShakeSensitivityPreference.
            ShakeSensitivityPreference degreePreference = (ShakeSensitivityPreference) preference;
            // The summary text derived from the new value, not the raw value, is both shown and
            // logged.
            String summary = degreePreference.getSummary(newValue.toString());
            degreePreference.setSummary(summary);
            analytics.logSettingChanged("shake_sensitivity", summary);
        } else if (preference.getContext().getString(R.string.pref_stop_by_shake).equals(key)) {
            analytics.logSettingChanged("stop_by_shake", newValue.toString());
        } else if ("stop_on_screen_off".equals(key)) {
            // The logged name differs from the preference key "stop_on_screen_off", so analytics
            // and stored keys cannot be matched by name.
            analytics.logSettingChanged("stop_on_power_off", newValue.toString());
        } else if (preference.getContext().getString(R.string.pref_stop_by_time).equals(key)) {
            analytics.logSettingChanged("stop_by_time", newValue.toString());
        } else if ("stop_by_timer_value_mins".equals(key)) {
            analytics.logSettingChanged("stop_timer_value_secs", newValue.toString());
        } else {
            // An unknown key returns false, which tells the preference framework to reject the
            // change and keep the old value.
            handled = false;
        }
        return handled;
    }
}
