/*
 * Attaches ScreenshotSettingsFragment to a bare Activity and calls its preferences' listeners
 * directly, reading the results back from default SharedPreferences and the preferences' own
 * state. The directory test runs a full round trip: the click starts a picker for a result, the
 * picker activity is built from that very intent, and its result is fed back into the fragment's
 * onActivityResult.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Changes made on the screenshot settings page land under the keys the capture settings read.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotSettingsFragmentTest {
    /**
     * A fresh directory per test, deleted afterwards, so the picked folder really exists on disk.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity host;
    private ScreenshotSettingsFragment fragment;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(host);
        fragment = new ScreenshotSettingsFragment();
        // commitNow attaches the fragment synchronously, so findPreference works as soon as setUp
        // returns.
        host.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    @Test
    public void directoryChosenInThePickerBecomesTheOutputDirectory() throws Exception {
        File start = folder.newFolder("pictures");
        File chosen = new File(start, "shots");
        assertTrue(chosen.mkdir());
        // Set before the click so the picker opens at start, whose only child is "shots".
        OutputDirectorySetting.set(preferences, start);

        Preference outputDir = fragment.findPreference("screenshot_output_dir");
        // The click listener is called directly; the start for result lands on the host's shadow,
        // from which the intent and request code are taken.
        outputDir.getOnPreferenceClickListener().onPreferenceClick(outputDir);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();

        // the picker opens at the current directory; pick its "shots" folder
        CustomFragmentFilePickerActivity picker = Robolectric
                .buildActivity(CustomFragmentFilePickerActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.list);
        // getPosition gives -1 if "shots" is not listed; the cast assumes the list's adapter holds
        // names as strings.
        int position = ((ArrayAdapter<String>) list.getAdapter()).getPosition("shots");
        list.performItemClick(null, position, position);
        picker.findViewById(R.id.select).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // The picker's code and intent go back with the same request code the fragment used when
        // it started the picker.
        fragment.onActivityResult(request.requestCode, shadowOf(picker).getResultCode(), result);

        // Both the stored setting and the preference's summary must show the chosen folder.
        assertEquals(chosen, OutputDirectorySetting.getDirectory(preferences));
        assertEquals(chosen.getAbsolutePath(), outputDir.getSummary().toString());
    }

    @Test
    public void savingSilentlyDisablesSoundAndMessage() {
        Preference saveSilently = fragment.findPreference(host.getString(R.string.pref_save_screenshot_silently));

        // The listener must accept the change with true; the test never stores the value itself,
        // so the disabling below has to come from the listener alone.
        assertTrue(saveSilently.getOnPreferenceChangeListener().onPreferenceChange(saveSilently, true));

        assertEquals(false, fragment.findPreference("play_sound_after_capture").isEnabled());
        assertEquals(false, fragment.findPreference("display.msg.after.capture").isEnabled());
    }
}
