/*
 * Builds TextOverlaySettingsActivity, finds its preference page by R.id.fragment and sets
 * "overlay_text_size" to 30 the way a user edit would: listener first, then setText. The value is
 * then checked in two places, the activity's preview TextView and a fresh TextView styled by
 * TextSettings from default preferences.
 */
package com.tools.screenshot.settings.video.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The overlay text size set on the text overlay page shows in the preview and is what the
 * recorder's text settings apply.
 */
@RunWith(RobolectricTestRunner.class)
public class TextOverlaySettingsActivityTest {

    @Test
    public void textSizeShowsInThePreviewAndIsReadByTheTextSettings() {
        TextOverlaySettingsActivity activity = Robolectric.buildActivity(TextOverlaySettingsActivity.class)
                .setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fragment);
        EditTextPreference size = (EditTextPreference) fragment.findPreference("overlay_text_size");
        // The size is in sp, so 30 becomes 30 * scaledDensity px; at scaledDensity 1.0 that is
        // 30.0 px, checked within 0.01.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;

        // The listener must accept "30"; setText then stores it, as EditTextPreference does after
        // an accepted edit.
        assertTrue(size.getOnPreferenceChangeListener().onPreferenceChange(size, "30"));
        size.setText("30");

        assertEquals(30 * density, activity.getTextView().getTextSize(), 0.01f);
        TextView overlay = new TextView(activity);
        // A new TextSettings reads only the stored preference, so this checks what was persisted,
        // apart from the preview.
        new TextSettings(activity, PreferenceManager.getDefaultSharedPreferences(activity)).apply(overlay);
        assertEquals(30 * density, overlay.getTextSize(), 0.01f);
    }
}
