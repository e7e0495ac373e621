/*
 * Builds the settings readers over the default SharedPreferences and checks them in three states.
 * The first is nothing stored, the second is values written by the preference classes the screens
 * use, and the third is raw strings outside the accepted values. setUp gives every reader the same
 * preferences, so a value written by any path is seen by all of them; RecorderSettings is given
 * the stop and video readers built just before it. FileGenerator combines the video and screenshot
 * readers to show that the chosen folder and format reach a generated file.
 */
package com.tools.screenshot.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ab.preferences.SimpleSharedPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings readers against the preferences the settings screens write: the same keys, the
 * same stored types, the same defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {

    /**
     * Supplies a real directory and a real plain file for the output-directory checks, and removes
     * them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private SharedPreferences preferences;
    private ScreenshotSettings screenshotSettings;
    private VideoSettings videoSettings;
    private StopRecorderSettings stopSettings;
    private RecorderSettings recorderSettings;
    private AppSettings appSettings;
    private PreferenceScreen screen;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SimpleSharedPreferences simplePreferences = new SimpleSharedPreferences(preferences);
        screenshotSettings = new ScreenshotSettings(context, preferences, simplePreferences);
        videoSettings = new VideoSettings(context, preferences, simplePreferences);
        stopSettings = new StopRecorderSettings(context, preferences, simplePreferences);
        recorderSettings = new RecorderSettings(context, simplePreferences, preferences, stopSettings, videoSettings);
        appSettings = new AppSettings(context, preferences, simplePreferences);
        // A preference persists its value only once it is attached to a PreferenceManager, so a
        // throwaway Activity provides the manager whose screen choose() adds to.
        screen = new PreferenceManager(Robolectric.buildActivity(Activity.class).setup().get(), 100)
                .createPreferenceScreen(context);
    }

    @Test
    public void defaultsWhenNothingIsStored() {
        assertEquals(Bitmap.CompressFormat.PNG, screenshotSettings.compressFormat());
        assertEquals(500, screenshotSettings.delayMillis());
        // The default save location is a Screenshots folder inside the public Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots"),
                screenshotSettings.saveLocation());
        assertEquals(NotificationCompat.PRIORITY_DEFAULT, appSettings.notificationPriority());
        assertEquals(0, videoSettings.orientation());
        assertEquals(100, videoSettings.videoSizePercent());
        assertEquals(0, videoSettings.bitRate());
        assertFalse(videoSettings.recordAudio());
        assertEquals(13, stopSettings.shakeSensitivity());
        // The default stop timer is five minutes, read back in seconds: 300.
        assertEquals(5 * 60, stopSettings.stopTimerSecs());
        assertTrue(recorderSettings.showCountdown());
        assertEquals(3, recorderSettings.countdownSecs());
    }

    @Test
    public void readersSeeWhatTheScreensStore() throws IOException {
        // Each choose writes the string a screen would store, and the readers below parse it back.
        choose(new ImageFormatSetting(context, null), "jpg");
        // The delay is stored as "2" and read as 2000 milliseconds.
        choose(new ScreenshotDelaySetting(context, null), "2");
        // The stored "2" is expected to read back as PRIORITY_MAX.
        choose(new NotificationPrioritySetting(context, null), "2");
        choose(new VideoSizesPreference(context, null), "50");
        choose(new ShakeSensitivityPreference(context, null), "15");
        File dir = folder.newFolder("shots");
        // set() returns true for an existing directory and stores it as the save location.
        assertTrue(OutputDirectorySetting.set(preferences, dir));
        // These two keys have no preference class here, so their strings are written directly; "2"
        // minutes is expected back as 120 seconds.
        preferences.edit().putString("stop_by_timer_value_mins", "2").putString("pref_countdown_secs", "10").commit();

        assertEquals(Bitmap.CompressFormat.JPEG, screenshotSettings.compressFormat());
        assertEquals(2000, screenshotSettings.delayMillis());
        assertEquals(NotificationCompat.PRIORITY_MAX, appSettings.notificationPriority());
        assertEquals(50, videoSettings.videoSizePercent());
        assertEquals(15, stopSettings.shakeSensitivity());
        assertEquals(120, stopSettings.stopTimerSecs());
        assertEquals(10, recorderSettings.countdownSecs());
        // The generated image is expected in the chosen folder, with the jpg extension that
        // follows from the chosen format.
        File image = new FileGenerator(videoSettings, screenshotSettings).generateImageFile();
        assertEquals(dir, image.getParentFile());
        assertTrue(image.getName().endsWith(".jpg"));
    }

    @Test
    public void valuesOutOfTheirRangeFallBackToDefaults() throws IOException {
        // Four values that are out of their range: an unknown format, a non-numeric priority,
        // negative minutes and a zero countdown.
        preferences.edit()
                .putString("screenshot_image_format", "bmp")
                .putString("app_notification_priority", "high")
                .putString("stop_by_timer_value_mins", "-3")
                .putString("pref_countdown_secs", "0")
                .commit();

        // format() returns the format name as a string rather than a CompressFormat.
        assertEquals("png", screenshotSettings.format());
        assertEquals(NotificationCompat.PRIORITY_DEFAULT, appSettings.notificationPriority());
        assertEquals(5 * 60, stopSettings.stopTimerSecs());
        assertEquals(3, recorderSettings.countdownSecs());
        File notADirectory = folder.newFile("file");
        // An existing plain file is rejected as an output directory.
        assertFalse(OutputDirectorySetting.set(preferences, notADirectory));
    }

    /** Chooses a value the way the list screen does once the user picks an entry. */
    private void choose(ListPreference preference, String value) {
        screen.addPreference(preference);
        preference.setValue(value);
    }
}
