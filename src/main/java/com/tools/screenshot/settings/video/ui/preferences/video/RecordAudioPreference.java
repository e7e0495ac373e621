package com.tools.screenshot.settings.video.ui.preferences.video;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import permissions.dispatcher.PermissionUtils;

/**
 * Whether recordings include sound from the microphone; off by default.
 */
public class RecordAudioPreference extends CheckBoxPreference {

    public static final String KEY = "record_audio";

    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(false);
    }

    /**
     * True only when it is switched on and the RECORD_AUDIO permission is still granted.
     */
    public static boolean recordAudio(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO);
    }
}
