/*
 * Answers the recorder's questions about what to show while recording, reading each value fresh
 * from the stores on every call, so a changed setting takes effect at the next read. The countdown
 * and magic button flags come from the ISharedPreferences store, and the camera flag comes from
 * the Android SharedPreferences via CameraPreference. The video and stop settings are passed
 * through as given.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;
import ab.utils.SafeParser;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;

/**
 * Read-only view of what shows while recording, with the video and stop settings.
 */
public class RecorderSettings {

    private static final int DEFAULT_COUNTDOWN_SECS = 3;

    private final Context context;
    private final ISharedPreferences preferences;
    private final SharedPreferences sharedPreferences;
    private final StopRecorderSettings stopRecorderSettings;
    private final VideoSettings videoSettings;

    public RecorderSettings(Context context, ISharedPreferences preferences, SharedPreferences sharedPreferences,
                            StopRecorderSettings stopRecorderSettings, VideoSettings videoSettings) {
        this.context = context;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
        this.stopRecorderSettings = stopRecorderSettings;
        this.videoSettings = videoSettings;
    }

    public VideoSettings videoSettings() {
        return videoSettings;
    }

    public StopRecorderSettings stopSettings() {
        return stopRecorderSettings;
    }

    public boolean showCamera() {
        return CameraPreference.showCamera(context, sharedPreferences);
    }

    public boolean showCountdown() {
        // The key comes from a string resource rather than a literal. A missing value means the
        // countdown is shown.
        return preferences.getBoolean(context.getString(R.string.pref_enable_countdown), true);
    }

    /**
     * Text that is not a positive number gives the default of 3.
     */
    public int countdownSecs() {
        int secs = SafeParser.parseInt(preferences.getString("pref_countdown_secs", null), DEFAULT_COUNTDOWN_SECS);
        // Zero and negative values are caught here: "0" or "-2" gives 3, while "7" gives 7.
        return secs > 0 ? secs : DEFAULT_COUNTDOWN_SECS;
    }

    public boolean showMagicButton() {
        // This flag is off unless the user turned it on, unlike the border and duration flags,
        // which default to on.
        return preferences.getBoolean("magic_button", false);
    }

    public boolean showMagicButtonBorder() {
        return preferences.getBoolean("magic_button_border", true);
    }

    public boolean showRecordingDuration() {
        return preferences.getBoolean("show_recording_duration", true);
    }
}
