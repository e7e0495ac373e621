/*
 * Starts a real recording through TelecineService with every stop source switched on, then drives
 * one stop source per test, usually twice or mixed with a second source. Each test checks through
 * assertEndedOnce that the recording ended exactly once. setUp lifts the projection-callback rule,
 * allows overlays and commits the preferences before the service is built, so they are in place
 * when its start command runs. assertEndedOnce drains the main looper, answers the media scan,
 * then destroys the service, so onDestroy's own stop also runs against a recording that has
 * already ended.
 */
package com.tools.screenshot.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.CaptureConsent;
import com.tools.screenshot.triggers.StartServiceActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Each stop source ends a running recording once: one scan of the file, one restart of the
 * triggers service, and the service stops itself after the saved notification, however many stop
 * requests follow (and onDestroy's own stop). The recording runs through the app's own graph.
 * Robolectric has no screen capture, so a binder whose IMediaProjection does nothing stands in for
 * the user's grant; MediaRecorder and the virtual display are Robolectric's shadows. Robolectric's
 * media scanner records the path but never answers, so the test answers for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TelecineServiceStopTest {

    private Application app;
    private ServiceController<TelecineService> controller;
    private TelecineService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The compatibility override has to be set before startCommand begins the recording;
        // tearDown clears it so it does not carry into other tests.
        CaptureConsent.allowProjectionWithoutCallback();
        ShadowSettings.setCanDrawOverlays(true);
        // With the countdown off, the recorder can already be running when setUp asserts it right
        // after startCommand. The other four keys switch on the magic button, shake, timer and
        // screen-off stop sources; commit writes synchronously before the service is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_enable_countdown), false)
                .putBoolean("magic_button", true)
                .putBoolean(app.getString(R.string.pref_stop_by_shake), true)
                .putBoolean(app.getString(R.string.pref_stop_by_time), true)
                .putBoolean("stop_on_screen_off", true)
                .commit();

        Intent data = CaptureConsent.grant();

        // The start uses startId 1; later actions sent through sendAction use startId 2.
        controller = Robolectric.buildService(TelecineService.class,
                TelecineService.newIntent(app, Activity.RESULT_OK, data)).create().startCommand(0, 1);
        service = controller.get();
        assertTrue(service.recorder.isRunning());
    }

    @After
    public void tearDown() {
        Compatibility.clearOverrides();
        ShadowMediaScannerConnection.reset();
    }

    /**
     * Delivers an action the same way a started intent would reach the already running service;
     * notificationStop sends its STOP requests this way.
     */
    private void sendAction(String action) {
        service.onStartCommand(new Intent(app, TelecineService.class).setAction(action), 0, 2);
    }

    /**
     * Drains the whole queue of started activities since setUp and counts only the starts of
     * StartServiceActivity, so a second call in the same test would return 0.
     */
    private int triggerRestarts() {
        int restarts = 0;
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (StartServiceActivity.class.getName().equals(started.getComponent().getClassName())) {
                restarts++;
            }
        }
        return restarts;
    }

    /**
     * The main looper is idled first so stop work posted by the stop source runs before the scan
     * is checked. The test then completes the scan itself, after which the service must have
     * stopped itself; destroy runs onDestroy, whose own stop must leave recorder null and add no
     * second triggers restart.
     */
    private void assertEndedOnce() {
        shadowOf(Looper.getMainLooper()).idle();
        // The output path is read before destroy, while recorder is still set.
        String file = service.recorder.getConfiguration().getOutputFile();
        assertEquals(Collections.singleton(file), ShadowMediaScannerConnection.getSavedPaths());
        service.onScanCompleted(file, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertNull(service.recorder);
        assertEquals(1, triggerRestarts());
    }

    @Test
    public void notificationStop() {
        sendAction("STOP");
        sendAction("STOP");
        assertEndedOnce();
    }

    @Test
    public void magicButtonDoubleTap() {
        // Looks for the stop button inside the MagicButtonOverlay window; if no such window was
        // added, stop stays null and the touch dispatch fails the test.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        View stop = null;
        for (View view : windows.getViews()) {
            if (view instanceof MagicButtonOverlay) {
                stop = view.findViewById(R.id.record_overlay_stop);
            }
        }
        // All four events share downTime t and fall at t, t+60, t+120 and t+180 ms at point (5,
        // 5), giving down-up-down-up as a double tap.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            stop.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 5, 5, 0));
        }
        // A second stop from another source follows the double tap.
        TelecineService.stopRecording();
        assertEndedOnce();
    }

    @Test
    public void shake() {
        // A shake and then a notification STOP: two different sources for the same recording.
        service.hearShake();
        sendAction("STOP");
        assertEndedOnce();
    }

    @Test
    public void stopTimer() {
        // The timer's finish callback is delivered twice.
        service.onStopTimerFinish();
        service.onStopTimerFinish();
        assertEndedOnce();
    }

    @Test
    public void screenOff() {
        // Idling between the broadcasts lets the first screen-off be handled before the second
        // arrives.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEndedOnce();
    }

    @Test
    public void stopRecordingEvent() {
        // Two calls of the static stop entry in a row.
        TelecineService.stopRecording();
        TelecineService.stopRecording();
        assertEndedOnce();
    }
}
