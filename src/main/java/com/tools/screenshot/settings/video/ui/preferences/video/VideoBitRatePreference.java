package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ValueListPreference;

/**
 * Bit rate of recordings in bits per second; 0 (default) takes the device's camcorder profile.
 */
public class VideoBitRatePreference extends ValueListPreference {

    public static final Setting PROVIDER = new Setting("pref_video_bit_rate",
            R.array.entries_video_bit_rate, R.array.values_video_bit_rate, "0");

    public VideoBitRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs, PROVIDER);
    }
}
