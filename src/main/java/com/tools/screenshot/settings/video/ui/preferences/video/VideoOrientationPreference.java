/*
 * Gives the orientation setting to ValueListPreference, which shows and stores it; other code can
 * read the same key and default through the static SETTING without creating the preference.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Orientation of recordings: 0 (default) follows the screen, 1 portrait, 2 landscape.
 */
public class VideoOrientationPreference extends ValueListPreference {

    /**
     * Held in one static instance, so the preference and every reader of SETTING use the same key,
     * arrays and default "0".
     */
    public static final Setting SETTING = new Setting("pref_video_orientation",
            R.array.entries_video_orientation, R.array.values_video_orientation, "0");

    public VideoOrientationPreference(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }
}
