/*
 * Builds the recording stop settings screen, registering one presenter instance as the change
 * listener for five preferences. Two keys come from string resources and three are literals that
 * must match the keys in the settings XML.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;

public class StopSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StopSettingsPresenter presenter = new
                StopSettingsPresenter(AnalyticsFactory.create(getActivity()));
        // Injection runs on the presenter before any preference can call it.
        AppComponentFactory.create(getActivity()).inject(presenter);
        // The preferences must be inflated before the findPreference calls below can find them.
        addPreferencesFromResource(R.xml.settings_stop);
        findPreference(getString(R.string.pref_stop_by_time)).
                setOnPreferenceChangeListener(presenter);
        findPreference("stop_by_timer_value_mins").
                setOnPreferenceChangeListener(presenter);
        findPreference("stop_on_screen_off").
                setOnPreferenceChangeListener(presenter);
        findPreference(getString(R.string.pref_stop_by_shake)).
                setOnPreferenceChangeListener(presenter);
        findPreference("shake_sensitivity").
                setOnPreferenceChangeListener(presenter);
    }
}
