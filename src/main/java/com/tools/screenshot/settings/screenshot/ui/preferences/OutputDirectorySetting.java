package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * The directory screenshots are saved in; by default Pictures/Screenshots on external storage.
 */
public final class OutputDirectorySetting {

    public static final String KEY = "screenshot_output_dir";

    private OutputDirectorySetting() {
    }

    public static File getDirectory(SharedPreferences sharedPreferences) {
        String path = sharedPreferences.getString(KEY, null);
        return path != null ? new File(path)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
    }

    /**
     * Stores the directory, creating it when missing. False when it is not a usable directory or
     * was not stored.
     */
    public static boolean set(SharedPreferences sharedPreferences, File directory) {
        return (directory.isDirectory() || directory.mkdirs())
                && sharedPreferences.edit().putString(KEY, directory.getAbsolutePath()).commit();
    }
}
