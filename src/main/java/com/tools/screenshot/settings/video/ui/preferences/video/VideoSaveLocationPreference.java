/*
 * Stores the recording directory as a path string under the key from R.string.pref_save_location
 * and shows that path as the summary. When no path has been stored, the instance getter and the
 * static getSaveLocation both fall back to defaultLocation, so the summary and other readers agree
 * on the default.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import java.io.File;

/**
 * Directory recordings are saved in; by default Movies/Recordings on external storage.
 */
public class VideoSaveLocationPreference extends Preference {

    public VideoSaveLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_save_location));
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        // Read here and not in the constructor because stored values can only be read once the
        // preference is attached to its manager.
        setSummary(getSaveLocationFile().getAbsolutePath());
    }

    public void setSaveLocation(String path) {
        // The summary changes only when persistString reports a write, so a skipped or failed
        // write leaves the old path showing.
        if (persistString(path)) {
            setSummary(path);
        }
    }

    public File getSaveLocationFile() {
        return new File(getPersistedString(defaultLocation()));
    }

    /**
     * For callers that have no preference object; it must keep the same key and default as the
     * instance methods.
     */
    public static String getSaveLocation(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(context.getString(R.string.pref_save_location), defaultLocation());
    }

    private static String defaultLocation() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Recordings").getAbsolutePath();
    }
}
