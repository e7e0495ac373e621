/*
 * Checkbox preference for italic overlay text, with a static reader that works without a
 * preference instance.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether the overlay text is italic; off by default.
 */
public class ItalicTextPreference extends CheckBoxPreference {

    public static final String KEY = "italic_text";

    public ItalicTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(false);
    }

    /**
     * Uses the checkbox's own key and its false default, so a value never stored reads as not
     * italic.
     */
    public static boolean get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false);
    }
}
