package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Entry that opens the camera overlay settings; the screen sets its title and intent.
 */
public class CameraSettingsPreference extends Preference {

    public CameraSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey("camera_settings");
        setPersistent(false);
    }
}
