package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * How hard a shake must be to stop a recording, as a ShakeDetector threshold; medium (13) by
 * default.
 */
public class ShakeSensitivityPreference extends ValueListPreference {

    public static final Setting SETTING = new Setting("shake_sensitivity",
            R.array.entries_shake_sensitivity, R.array.values_shake_sensitivity, "13");

    public ShakeSensitivityPreference(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }
}
