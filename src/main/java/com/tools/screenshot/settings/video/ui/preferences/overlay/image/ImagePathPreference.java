package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Path of the image shown by the image overlay; the screen picks it and calls set().
 */
public class ImagePathPreference extends Preference {

    public static final String KEY = "overlay_image_path";

    public ImagePathPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setSummary(getPersistedString(null));
    }

    /**
     * Stores the path when the change listener accepts it, and shows it as the summary.
     */
    public void set(String path) {
        if (callChangeListener(path) && persistString(path)) {
            setSummary(path);
        }
    }
}
