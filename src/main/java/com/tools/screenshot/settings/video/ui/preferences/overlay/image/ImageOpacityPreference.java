package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

import ab.utils.SafeParser;

/**
 * Opacity of the image overlay in percent, stored as text; 100 by default.
 */
public class ImageOpacityPreference extends EditTextPreference {

    public static final String KEY = "overlay_image_opacity";
    public static final int DEFAULT = 100;

    public ImageOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(String.valueOf(DEFAULT));
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        updateSummary(SafeParser.parseInt(text, DEFAULT));
    }

    public void updateSummary(int percent) {
        setSummary(percent + "%");
    }

    /**
     * Alpha for a percentage, kept within 0.01..1 so the overlay never disappears entirely.
     */
    public static float getOpacity(int percent) {
        return Math.max(1, Math.min(100, percent)) / 100f;
    }
}
