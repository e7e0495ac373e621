package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

import ab.utils.SafeParser;

/**
 * Size of the overlay text in sp, stored as text; 16 by default.
 */
public class TextSizePreference extends EditTextPreference {

    public static final String KEY = "overlay_text_size";
    public static final String DEFAULT_SP = "16";

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_SP);
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        updateSummary(text);
    }

    public void updateSummary(String value) {
        setSummary(value + " sp");
    }

    /**
     * The size in sp; the default for text that is not a positive number.
     */
    public static int getSize(String value) {
        int sp = SafeParser.parseInt(value, -1);
        return sp > 0 ? sp : Integer.parseInt(DEFAULT_SP);
    }
}
