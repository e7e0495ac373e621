/*
 * Gives the frame rate setting to ValueListPreference, which shows and stores it; other code can
 * read the same key and default through the static PROVIDER without creating the preference.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Frame rate of recordings; 0 (default) takes the device's camcorder profile.
 */
public class VideoFrameRatePreference extends ValueListPreference {

    /**
     * Held in one static instance, so the preference and every reader of PROVIDER use the same
     * key, arrays and default "0".
     */
    public static final Setting PROVIDER = new Setting("pref_video_frame_rate",
            R.array.entries_video_frame_rate, R.array.values_video_frame_rate, "0");

    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs, PROVIDER);
    }
}
