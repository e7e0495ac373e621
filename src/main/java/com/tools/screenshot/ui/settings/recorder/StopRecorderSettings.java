package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;
import ab.utils.SafeParser;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;

/**
 * Read-only view of the rules that stop a recording: shake, timer and screen off.
 */
public class StopRecorderSettings {

    private static final int DEFAULT_TIMER_MINS = 5;

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public StopRecorderSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public boolean stopOnShake() {
        return preferences.getBoolean(context.getString(R.string.pref_stop_by_shake), false);
    }

    /**
     * A ShakeDetector threshold.
     */
    public int shakeSensitivity() {
        return ShakeSensitivityPreference.SETTING.getInt(sharedPreferences);
    }

    public boolean stopOnTimerExpiration() {
        return preferences.getBoolean(context.getString(R.string.pref_stop_by_time), false);
    }

    /**
     * The timer is set in minutes; text that is not a positive number gives the default.
     */
    public int stopTimerSecs() {
        int mins = SafeParser.parseInt(preferences.getString("stop_by_timer_value_mins", null), DEFAULT_TIMER_MINS);
        return (mins > 0 ? mins : DEFAULT_TIMER_MINS) * 60;
    }

    public boolean stopOnPowerOff() {
        return preferences.getBoolean("stop_on_screen_off", false);
    }
}
