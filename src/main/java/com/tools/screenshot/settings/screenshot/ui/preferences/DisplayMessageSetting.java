package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether a message shows after a capture; on by default, as ScreenshotSettings reads it.
 */
public class DisplayMessageSetting extends CheckBoxPreference {

    public static final String KEY = "display.msg.after.capture";

    public DisplayMessageSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(true);
    }
}
