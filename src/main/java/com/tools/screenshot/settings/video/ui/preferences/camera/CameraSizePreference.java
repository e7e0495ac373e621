package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

import ab.utils.SafeParser;

import com.tools.screenshot.utils.SizeUtils;

/**
 * Size of the camera overlay in dp, stored as text; 120 by default. Readers get pixels.
 */
public class CameraSizePreference extends EditTextPreference {

    public static final String KEY = "pref_camera_size";
    private static final int DEFAULT_DP = 120;

    public CameraSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(String.valueOf(DEFAULT_DP));
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        updateSummary(text);
    }

    public void updateSummary(String value) {
        setSummary(value + " dp");
    }

    /**
     * Pixels for a size in dp.
     */
    public int getSize(int dp) {
        return toPixels(getContext(), dp);
    }

    /**
     * The stored size in pixels; the default for text that is not a positive number.
     */
    public static int getSize(Context context, SharedPreferences sharedPreferences) {
        int dp = SafeParser.parseInt(sharedPreferences.getString(KEY, null), DEFAULT_DP);
        return toPixels(context, dp > 0 ? dp : DEFAULT_DP);
    }

    private static int toPixels(Context context, int dp) {
        return Math.round(SizeUtils.convertDpToPixel(dp, context));
    }
}
