package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Delay before a capture, in seconds. The list shows text, but the value is stored as a float, as
 * the readers expect.
 */
public class ScreenshotDelaySetting extends ValueListPreference {

    public static final String KEY = "delay_before_screenshot";
    private static final float DEFAULT_SECS = 0.5f;

    public ScreenshotDelaySetting(Context context, AttributeSet attrs) {
        super(context, attrs, new Setting(KEY, R.array.entries_screenshot_delay,
                R.array.values_screenshot_delay, String.valueOf(DEFAULT_SECS)));
    }

    public static long getDelayInMillis(SharedPreferences sharedPreferences) {
        return Math.round(sharedPreferences.getFloat(KEY, DEFAULT_SECS) * 1000);
    }

    @Override
    protected boolean persistString(String value) {
        return persistFloat(Float.parseFloat(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        float secs = getPersistedFloat(DEFAULT_SECS);
        // Matches the stored values of the list, which hold whole seconds without a fraction.
        return secs == (int) secs ? String.valueOf((int) secs) : String.valueOf(secs);
    }
}
