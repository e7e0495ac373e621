package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A camera opacity change is applied to the live preview (through CameraViewWrapper) and stored
 * where the recorder's camera settings read it. Robolectric has no camera: the preview's start
 * fails and the wrapper reports it, which the screen survives.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {

    @Test
    public void opacityChangeReachesThePreviewAndTheCameraSettings() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class)
                .setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fragment);
        EditTextPreference opacity = (EditTextPreference) fragment.findPreference("pref_camera_opacity");

        assertTrue(opacity.getOnPreferenceChangeListener().onPreferenceChange(opacity, "40"));
        opacity.setText("40");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0.4f, activity.findViewById(R.id.camera).getAlpha(), 0.001f);
        CameraSettings settings = new CameraSettings(activity,
                PreferenceManager.getDefaultSharedPreferences(activity));
        assertEquals(40, settings.opacity());
    }
}
