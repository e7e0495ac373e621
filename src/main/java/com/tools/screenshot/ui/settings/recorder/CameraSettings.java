/*
 * Exposes the camera facing, opacity and size settings, read from the injected SharedPreferences
 * on every call. Each lookup is handed to a preference class. Nothing is cached, so a changed
 * preference shows up on the next call.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;

import javax.inject.Inject;

public class CameraSettings {

    private final Context context;
    private final SharedPreferences sharedPreferences;

    @Inject
    public CameraSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public int facing() {
        return CameraFacingPreference.get(sharedPreferences);
    }

    public int opacity() {
        return CameraOpacityPreference.getInt(sharedPreferences);
    }

    /**
     * Size is the only value whose lookup also needs the Context, which is why the constructor
     * keeps it.
     */
    public int size() {
        return CameraSizePreference.getSize(context, sharedPreferences);
    }
}
