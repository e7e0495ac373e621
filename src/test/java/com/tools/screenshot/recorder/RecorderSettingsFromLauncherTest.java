package com.tools.screenshot.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.compat.Compatibility;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.IMediaProjection;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.triggers.CaptureConsent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Settings job for the recording screens, reached from the launcher's menu (video tab and its
 * links): a change on the video tab, video options, stop options, camera, text overlay and image
 * overlay pages reaches the next recording session, whose overlays are toggled by the
 * notification's intents. Robolectric has no screen capture: a binder whose IMediaProjection does
 * nothing stands in for the user's grant (as in TelecineServiceStopTest), and no camera opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderSettingsFromLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept in a field so tearDown can destroy the service even when an assertion fails after it
     * started.
     */
    private ServiceController<TelecineService> session;

    @Before
    public void setUp() {
        CaptureConsent.allowProjectionWithoutCallback();
        // a device with a camera, so the video tab offers the camera page
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }

    @After
    public void tearDown() {
        // Null when the test failed before startRecording ran.
        if (session != null) {
            session.destroy();
        }
        // Clears process-wide compatibility overrides so none carry into the next test.
        Compatibility.clearOverrides();
    }

    /** As the preference does when the user changes it; each change here is accepted. */
    private static void change(Preference preference, Object value) {
        // The change listener runs first, as it would for a real edit, and must accept the value.
        // Only then is the value stored through the type's own setter. ListPreference and
        // EditTextPreference take a String. Any other preference is cast to CheckBoxPreference
        // with a Boolean, so a wrong type throws ClassCastException.
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        if (listener != null) {
            assertTrue(listener.onPreferenceChange(preference, value));
        }
        if (preference instanceof ListPreference) {
            ((ListPreference) preference).setValue((String) value);
        } else if (preference instanceof EditTextPreference) {
            ((EditTextPreference) preference).setText((String) value);
        } else {
            ((CheckBoxPreference) preference).setChecked((Boolean) value);
        }
    }

    /**
     * A null intent fails the assertion here. Otherwise the intent's component picks the activity
     * class, setup and an idle attach its fragment, and the fragment at R.id.fragment is returned
     * as a PreferenceFragment.
     */
    private static PreferenceFragment open(Intent intent) {
        assertNotNull(intent);
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An unknown class name becomes an AssertionError, so a broken link fails the test
            // instead of erroring in setup.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compares only the screen's top-level preferences against the title resource's text, treating
     * a null title as empty. The first match wins, and no match fails the test.
     */
    private static Preference link(PreferenceFragment page, int title) {
        String text = page.getString(title);
        for (int i = 0; i < page.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference preference = page.getPreferenceScreen().getPreference(i);
            // contentEquals is used because the title is a CharSequence, which may not be a
            // String.
            if (text.contentEquals(preference.getTitle() == null ? "" : preference.getTitle())) {
                return preference;
            }
        }
        throw new AssertionError("no link " + text);
    }

    /**
     * Launcher start, then the settings menu item; the intent that starts is used to build
     * SettingsActivity. The view pager jumps to page index 2 without animation, and the idle lets
     * its fragment attach before it is searched by type.
     */
    private VideoSettingsFragment videoTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager) settings.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : settings.getFragmentManager().getFragments()) {
            if (fragment instanceof VideoSettingsFragment) {
                return (VideoSettingsFragment) fragment;
            }
        }
        throw new AssertionError("no video tab");
    }

    private TelecineService startRecording() {
        // Overlay permission is granted before the service is created, so it can add its overlay
        // windows.
        ShadowSettings.setCanDrawOverlays(true);
        session = Robolectric.buildService(TelecineService.class,
                TelecineService.newIntent(app, Activity.RESULT_OK, CaptureConsent.grant()))
                .create().startCommand(0, 1);
        return session.get();
    }

    /**
     * Depth-first search that may return the root itself. The first match in child order wins, and
     * null means no view of that type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest overlay window holding such a view. */
    private <T extends View> T overlay(Class<T> type) {
        // The shadow window manager lists every view added as a window. Later windows replace
        // earlier matches, so the last window holding the type is returned, and the assertion
        // fails when none does.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        T latest = null;
        for (View view : windows.getViews()) {
            T found = find(view, type);
            latest = found != null ? found : latest;
        }
        assertNotNull("no overlay with " + type.getSimpleName(), latest);
        return latest;
    }

    @Test
    public void recordingScreensReachTheNextSession() {
        VideoSettingsFragment videoTab = videoTab();
        // With the countdown off, recording starts at once, which is checked right after
        // startRecording.
        change(videoTab.findPreference(app.getString(R.string.pref_enable_countdown)), false);

        PreferenceFragment videoOptions = open(link(videoTab, R.string.settings_video_options).getIntent());
        assertTrue(videoOptions instanceof VideoOptionsSettingsFragment);
        // "50" is a percentage of the display width. With integer division, a 1080 px wide display
        // gives 1080 * 50 / 100 = 540.
        change(videoOptions.findPreference(app.getString(R.string.pref_video_size_percentage)), "50");

        PreferenceFragment stopOptions = open(link(videoTab, R.string.settings_stop_options).getIntent());
        assertTrue(stopOptions instanceof StopSettingsFragment);
        // Stop by time is switched on and the timer set to "2" minutes, which the stop settings
        // report as 2 * 60 = 120 seconds.
        change(stopOptions.findPreference(app.getString(R.string.pref_stop_by_time)), true);
        change(stopOptions.findPreference("stop_by_timer_value_mins"), "2");

        // The camera page link is found by its key rather than by its title.
        PreferenceFragment camera = open(videoTab.findPreference("camera_settings").getIntent());
        // Opacity "40" out of 100 is expected to become an alpha of 0.4 on the camera overlay.
        change(camera.findPreference("pref_camera_opacity"), "40");

        PreferenceFragment text = open(link(videoTab, R.string.settings_text_overlay).getIntent());
        // Size "30" is taken as sp, so the overlay text size in pixels is 30 times the display's
        // scaledDensity.
        change(text.findPreference("overlay_text_size"), "30");

        PreferenceFragment image = open(link(videoTab, R.string.settings_image_overlay).getIntent());
        change(image.findPreference("overlay_image_opacity"), "50");

        TelecineService service = startRecording();
        assertTrue("no countdown", service.recorder.isRunning());
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(50, service.recorderSettings.videoSettings().videoSizePercent());
        assertEquals(metrics.widthPixels * 50 / 100, service.recorder.getConfiguration().getWidth());
        // A non-null stopTimer field shows the time-based stop was scheduled for this session.
        assertNotNull(ReflectionHelpers.getField(service, "stopTimer"));
        assertEquals(120, service.recorderSettings.stopSettings().stopTimerSecs());

        // These toggle intents come from the app component's IntentFactory, the same kind the
        // notification's buttons send.
        IntentFactory notificationIntents = AppComponentFactory.create(app).intentFactory();
        // Each toggle is delivered with a new start id (2, 3, 4), and the idle lets the overlay
        // windows be added on the main thread before they are read.
        service.onStartCommand(notificationIntents.toggleCamera(), 0, 2);
        service.onStartCommand(notificationIntents.toggleText(), 0, 3);
        service.onStartCommand(notificationIntents.toggleImage(), 0, 4);
        shadowOf(Looper.getMainLooper()).idle();

        // Alpha and text size are floats, so they are compared within a small tolerance.
        assertEquals(0.4f, overlay(CameraView.class).getAlpha(), 0.001f);
        assertEquals(30 * metrics.scaledDensity, overlay(TextView.class).getTextSize(), 0.01f);
        assertEquals(0.5f, overlay(ImageView.class).getAlpha(), 0.001f);
    }
}
