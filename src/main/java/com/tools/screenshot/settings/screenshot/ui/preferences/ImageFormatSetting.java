package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

import java.util.Arrays;

/**
 * Image format of saved screenshots, stored as its file extension: "png" (default) or "jpg".
 */
public class ImageFormatSetting extends ValueListPreference {

    public static final Setting SETTING = new Setting("screenshot_image_format",
            R.array.entries_image_format, R.array.values_image_format, "png");

    public ImageFormatSetting(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }

    public static Bitmap.CompressFormat getCompressFormat(SharedPreferences sharedPreferences) {
        return "jpg".equals(SETTING.get(sharedPreferences)) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
    }

    /**
     * The file extension of the chosen format; the default for a value the list does not offer.
     */
    public static String get(Context context, SharedPreferences sharedPreferences) {
        String format = SETTING.get(sharedPreferences);
        return Arrays.asList(context.getResources().getStringArray(R.array.values_image_format)).contains(format)
                ? format : SETTING.defaultValue();
    }
}
