package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether a sound plays after a capture; off by default, as ScreenshotSettings reads it.
 */
public class PlaySoundSetting extends CheckBoxPreference {

    public static final String KEY = "play_sound_after_capture";

    public PlaySoundSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(false);
    }
}
