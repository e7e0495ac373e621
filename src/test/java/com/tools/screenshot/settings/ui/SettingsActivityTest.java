/*
 * Builds SettingsActivity, idles the main looper so its tab pages are attached, and finds the
 * AppSettingsFragment among them. The theme test opens the theme bottom sheet through the
 * preference's click listener, lays out its swatch list by hand and clicks the first swatch.
 */
package com.tools.screenshot.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.mikepenz.fastadapter_extensions.dialog.FastAdapterBottomSheetDialog;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings tabs, and the app settings page that restarts its host on a theme change
 * (SettingsActivity finishes with RESULT_OK; the language change: SettingsFromLauncherTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    private AppSettingsFragment appSettings;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets any fragment work posted during setup run before the fragments are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // If the page is missing, appSettings stays null and the assertion below fails setUp.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof AppSettingsFragment) {
                appSettings = (AppSettingsFragment) fragment;
            }
        }
        assertNotNull(appSettings);
    }

    @Test
    public void showsAppScreenshotAndVideoTabsOnADeviceThatRecords() {
        // Three tabs: app, screenshot and video.
        assertEquals(3, activity.tabLayout.getTabCount());
    }

    @Test
    public void themeSwatchIsStoredAndRestartsTheHost() {
        Preference theme = appSettings.findPreference(ThemeSetting.KEY);
        theme.getOnPreferenceClickListener().onPreferenceClick(theme);
        // The latest dialog is the sheet the click just showed; the cast assumes it.
        RecyclerView swatches = ((FastAdapterBottomSheetDialog<?>) ShadowDialog.getLatestDialog()).getRecyclerView();
        // A RecyclerView creates its view holders only on layout; without this,
        // findViewHolderForAdapterPosition returns null. measure(0, 0) passes unspecified specs,
        // and layout gives it 1000 by 1000 px.
        swatches.measure(0, 0);
        swatches.layout(0, 0, 1000, 1000);

        // the first swatch is theme code 1 (blue)
        swatches.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The default of 7 makes a missing write fail instead of matching 1 by chance.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt(ThemeSetting.KEY, 7));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
