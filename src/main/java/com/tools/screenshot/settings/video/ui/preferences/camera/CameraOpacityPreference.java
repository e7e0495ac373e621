package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

import ab.utils.SafeParser;

/**
 * Opacity of the camera overlay in percent (0..100), stored as text; 100 by default.
 */
public class CameraOpacityPreference extends EditTextPreference {

    public static final String KEY = "pref_camera_opacity";
    private static final int DEFAULT = 100;

    public CameraOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(String.valueOf(DEFAULT));
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        updateSummary(text);
    }

    public void updateSummary(String value) {
        setSummary(value + "%");
    }

    /**
     * Text that is not a number gives the default; a number is kept within 0..100.
     */
    public static int getInt(SharedPreferences sharedPreferences) {
        int percent = SafeParser.parseInt(sharedPreferences.getString(KEY, null), DEFAULT);
        return Math.max(0, Math.min(100, percent));
    }
}
