/*
 * List preference for which camera the overlay uses; the static SETTING is shared by the
 * preference and by get(), so the screen and the readers agree on key and default.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Camera of the overlay, as a CameraView facing: 0 back, 1 front (default).
 */
public class CameraFacingPreference extends ValueListPreference {

    public static final Setting SETTING = new Setting("pref_camera_facing",
            R.array.entries_camera_facing, R.array.values_camera_facing, "1");

    public CameraFacingPreference(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }

    /**
     * The value is stored as text and parsed by Setting.getInt: "0" gives 0, and stored text that
     * is not a number gives the default 1.
     */
    public static int get(SharedPreferences sharedPreferences) {
        return SETTING.getInt(sharedPreferences);
    }
}
