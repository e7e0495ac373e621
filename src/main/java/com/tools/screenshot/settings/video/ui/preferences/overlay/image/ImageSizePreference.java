package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.InputType;
import android.util.AttributeSet;

import ab.utils.SafeParser;

import com.tools.screenshot.utils.SizeUtils;

/**
 * Size of the image overlay in dp, stored as text; 100 by default. Readers get pixels.
 */
public class ImageSizePreference extends EditTextPreference {

    public static final String KEY = "overlay_image_size";
    public static final String DEFAULT_DP = "100";

    public ImageSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_DP);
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
     * Pixels for a size in dp given as text; the default for text that is not a positive number.
     */
    public static int getSize(Context context, String value) {
        int dp = SafeParser.parseInt(value, -1);
        return Math.round(SizeUtils.convertDpToPixel(dp > 0 ? dp : Integer.parseInt(DEFAULT_DP), context));
    }
}
