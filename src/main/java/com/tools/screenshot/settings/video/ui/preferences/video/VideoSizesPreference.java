/*
 * Percent-of-screen size setting for recordings. Unlike the other list settings, its Setting is
 * built on each call from a context, because the key comes from a string resource. getVideoSize
 * hands a stored value to the base getSummary(String) to get its display text.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Size of recordings in percent of the screen size; 100 by default.
 */
public class VideoSizesPreference extends ValueListPreference {

    public VideoSizesPreference(Context context, AttributeSet attrs) {
        super(context, attrs, setting(context));
    }

    public static Setting setting(Context context) {
        return new Setting(context.getString(R.string.pref_video_size_percentage),
                R.array.entries_video_size, R.array.values_video_size, "100");
    }

    public String getVideoSize(String value) {
        return getSummary(value);
    }
}
