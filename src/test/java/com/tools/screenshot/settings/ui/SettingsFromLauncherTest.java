/*
 * Walks the launcher path: MainActivity from the launch intent, its settings menu item, then
 * SettingsActivity built from the intent MainActivity started. Changes go through choose, which
 * calls the change listener before storing the value. The language test hands SettingsActivity's
 * result back to MainActivity and reads its resources' locale; the format test takes the
 * DomainModel from a fresh app graph by reflection and saves a bitmap through it.
 */
package com.tools.screenshot.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.util.Locale;

/**
 * Settings job from the launcher's menu: a change on the app and screenshot pages reaches the code
 * that reads it (the main screen's language; the graph's DomainModel on its next save).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromLauncherTest {

    /**
     * The application context, whose default preferences are the same ones the activities read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> main;

    private Intent settingsIntent;

    /**
     * Taken when JUnit creates the instance, which happens once per test, so tearDown restores the
     * locale each test began with.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        // the app's language wrapper sets the JVM's default locale
        Locale.setDefault(locale);
    }

    /**
     * Keeps main and the settings intent in fields because the language test needs both to deliver
     * the result. The final idle lets the pages attach before page() searches for them.
     */
    private SettingsActivity openSettings() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        settingsIntent = shadowOf(main.get()).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settingsIntent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type, or throws an AssertionError naming
     * it.
     */
    private static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** As ListPreference does when the user picks an entry. */
    private static void choose(PreferenceFragment page, String key, String value) {
        ListPreference preference = (ListPreference) page.findPreference(key);
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        // With no listener the value is always stored; a listener returning false vetoes it, as it
        // would a user's pick.
        if (listener == null || listener.onPreferenceChange(preference, value)) {
            preference.setValue(value);
        }
    }

    @Test
    @Config(qualifiers = "de")
    public void languageChangeRestartsTheMainScreenInThatLanguage() {
        SettingsActivity settings = openSettings();
        assertEquals("de", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        choose(page(settings, AppSettingsFragment.class), "app_language_preference_1", "en");
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Delivers the result to MainActivity's onActivityResult with the intent it started, as
        // happens when SettingsActivity finishes.
        shadowOf(main.get()).receiveResult(settingsIntent,
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Runs work posted while MainActivity handled the result before its locale is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void imageFormatIsUsedByTheNextSave() throws Exception {
        SettingsActivity settings = openSettings();

        // "jpg" must map to JPEG compression, which the next assertion checks.
        choose(page(settings, ScreenshotSettingsFragment.class), "screenshot_image_format", "jpg");
        assertEquals(Bitmap.CompressFormat.JPEG, ImageFormatSetting.getCompressFormat(
                PreferenceManager.getDefaultSharedPreferences(context)));

        // A new graph is created here, so the save reads the format from preferences at save time;
        // "domainModel" is a private field reached by reflection.
        DomainModel domainModel = ReflectionHelpers.getField(
                AppComponentFactory.create(context).imageActionHandler(), "domainModel");
        Image saved = domainModel.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(saved.getAbsolutePath(), saved.getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file is JPEG data and not just
            // named .jpg.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
