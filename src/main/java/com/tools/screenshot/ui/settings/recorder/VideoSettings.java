/*
 * Reads the recording options each time they are asked for. Save location, orientation, size
 * percent, frame rate, bit rate and audio come from the Android SharedPreferences through the
 * preference classes' helpers, while the pause flag lives in the ISharedPreferences store. The
 * pause flag is the only value here that can also be written, through a setter that shares its key
 * with the getter.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;

/**
 * Read-only view of the recording options, except the pause option which the recorder also
 * switches off.
 */
public class VideoSettings {

    /**
     * One constant for both the getter and the setter keeps them on the same key; a typo in either
     * would split the flag into two.
     */
    private static final String PAUSE_RECORDING = "pause_recording";

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public VideoSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    public String saveLocation() {
        return VideoSaveLocationPreference.getSaveLocation(context, sharedPreferences);
    }

    /**
     * 0 follows the screen; otherwise a Configuration.ORIENTATION_* value.
     */
    public int orientation() {
        return VideoOrientationPreference.SETTING.getInt(sharedPreferences);
    }

    public int videoSizePercent() {
        // This setting is built from the context on each call, unlike the fixed SETTING and
        // PROVIDER objects the other readers use.
        return VideoSizesPreference.setting(context).getInt(sharedPreferences);
    }

    /**
     * 0 means the device's camcorder profile decides.
     */
    public int frameRate() {
        return VideoFrameRatePreference.PROVIDER.getInt(sharedPreferences);
    }

    /**
     * 0 means the device's camcorder profile decides.
     */
    public int bitRate() {
        return VideoBitRatePreference.PROVIDER.getInt(sharedPreferences);
    }

    public boolean recordAudio() {
        return RecordAudioPreference.recordAudio(context, sharedPreferences);
    }

    public boolean pauseRecording() {
        // An unset value means recording is not paused.
        return preferences.getBoolean(PAUSE_RECORDING, false);
    }

    public void pauseRecording(boolean pauseRecording) {
        preferences.setBoolean(PAUSE_RECORDING, pauseRecording);
    }
}
