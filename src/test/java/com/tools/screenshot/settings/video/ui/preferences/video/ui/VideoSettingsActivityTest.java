package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import ab.preferences.SimpleSharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsFragment;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video options and stop options pages store their changes where the recorder's settings read
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsActivityTest {

    private static PreferenceFragment open(Intent intent) {
        VideoSettingsActivity activity = Robolectric.buildActivity(VideoSettingsActivity.class, intent)
                .setup().get();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void videoSizeIsReadByTheVideoSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSettingsActivity.class);
        VideoOptionsSettingsFragment fragment = (VideoOptionsSettingsFragment) open(intent);
        ListPreference size = (ListPreference) fragment.findPreference(R.string.pref_video_size_percentage);

        assertTrue(size.getOnPreferenceChangeListener().onPreferenceChange(size, "50"));
        size.setValue("50");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        VideoSettings settings = new VideoSettings(fragment.getActivity(), preferences,
                new SimpleSharedPreferences(preferences));
        assertEquals(50, settings.videoSizePercent());
    }

    @Test
    public void stopOptionsOpenAndTheirTimerIsReadByTheStopSettings() {
        Intent intent = new Intent(VideoSettingsActivity.ACTION_STOP_SETTINGS)
                .setClass(RuntimeEnvironment.getApplication(), VideoSettingsActivity.class);
        PreferenceFragment fragment = open(intent);
        assertTrue(fragment instanceof StopSettingsFragment);
        EditTextPreference minutes = (EditTextPreference) fragment.findPreference("stop_by_timer_value_mins");

        assertTrue(minutes.getOnPreferenceChangeListener().onPreferenceChange(minutes, "10"));
        minutes.setText("10");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        StopRecorderSettings settings = new StopRecorderSettings(fragment.getActivity(), preferences,
                new SimpleSharedPreferences(preferences));
        assertEquals(600, settings.stopTimerSecs());
    }
}
