package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import permissions.dispatcher.PermissionUtils;

import com.tools.screenshot.R;

/**
 * Whether the camera overlay shows while recording; off by default.
 */
public class CameraPreference extends CheckBoxPreference {

    public CameraPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_show_camera));
        setDefaultValue(false);
    }

    /**
     * True only when it is switched on and the CAMERA permission is still granted.
     */
    public static boolean showCamera(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_show_camera), false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA);
    }
}
