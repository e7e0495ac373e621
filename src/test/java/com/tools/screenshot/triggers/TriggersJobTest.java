package com.tools.screenshot.triggers;

import static com.tools.screenshot.TestHelpers.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.compat.Compatibility;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Each trigger turned off and on again in the launcher's triggers screen stops and starts
 * it in the running service: the overlay button's window (also hidden and shown by the
 * notification's action), the shake detector's sensor listener, the media-store watch for the
 * buttons combo, the notification's capture intent; the service control notification shows once
 * the service stops. The service is started from the screen as in the app ({@link CaptureConsent}
 * answers the capture consent); Robolectric's window, sensor and notification managers stand in
 * for the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggersJobTest {

    @After
    public void tearDown() {
        Compatibility.clearOverrides();
    }

    @Test
    public void eachTriggerStopsAndStartsInTheService() {
        Application app = RuntimeEnvironment.getApplication();
        CaptureConsent.allowProjectionWithoutCallback();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        screen.findViewById(R.id.btn_service_toggle).performClick();
        ServiceController<ScreenshotTriggersService> controller = CaptureConsent.grantAndStart(activity);
        ScreenshotTriggersService service = controller.get();

        // Overlay button: a window of its own.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        assertTrue(overlayShown(windows));
        toggle(screen, R.id.overlay_button, R.id.overlay_turn_on_off);
        assertFalse(overlayShown(windows));
        toggle(screen, R.id.overlay_button, R.id.overlay_turn_on_off);
        assertTrue(overlayShown(windows));

        // The notification's overlay action hides and shows the button too.
        Intent overlayAction = null;
        for (Notification.Action action : shadowOf(notifications).getNotification(302).actions) {
            if (app.getString(R.string.overlay_button).contentEquals(action.title)) {
                overlayAction = shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        service.onStartCommand(overlayAction, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlayShown(windows));
        service.onStartCommand(overlayAction, 0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlayShown(windows));

        // Shake: the detector listens on the accelerometer only while on.
        assertTrue(sensors.hasListener(service.shakeTrigger.shakeDetector));
        toggle(screen, R.id.shake_device, R.id.shake_turn_on_off);
        assertFalse(sensors.hasListener(service.shakeTrigger.shakeDetector));
        toggle(screen, R.id.shake_device, R.id.shake_turn_on_off);
        assertTrue(sensors.hasListener(service.shakeTrigger.shakeDetector));

        // Buttons combo: the service watches the media store for the system's screenshots.
        assertTrue(watchesImages(app, service));
        toggle(screen, R.id.buttons_combo, R.id.buttons_combo_turn_on_off);
        assertFalse(watchesImages(app, service));
        toggle(screen, R.id.buttons_combo, R.id.buttons_combo_turn_on_off);
        assertTrue(watchesImages(app, service));

        // Notification: tapping the service's notification captures only while on.
        assertEquals("ACTION_TAKE_SCREENSHOT", tapIntent(notifications, 302).getAction());
        toggle(screen, R.id.notification, R.id.notification_turn_on_off);
        assertEquals(MainActivity.class.getName(), tapIntent(notifications, 302).getComponent().getClassName());
        toggle(screen, R.id.notification, R.id.notification_turn_on_off);
        assertEquals("ACTION_TAKE_SCREENSHOT", tapIntent(notifications, 302).getAction());

        // Service control: on, its notification (tap = start again) shows when the service stops.
        toggle(screen, R.id.service_control, R.id.service_control_on_off);
        assertNull(shadowOf(notifications).getNotification(303));
        screen.findViewById(R.id.btn_service_toggle).performClick();
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(overlayShown(windows));
        assertFalse(sensors.hasListener(service.shakeTrigger.shakeDetector));
        assertEquals(ToggleScreenshotServiceActivity.class.getName(),
                tapIntent(notifications, 303).getComponent().getClassName());
        toggle(screen, R.id.service_control, R.id.service_control_on_off);
        assertNull(shadowOf(notifications).getNotification(303));
    }

    /** Opens the trigger's panel by its title row and taps its "turn on" / "turn off" label. */
    private static void toggle(View screen, int panel, int label) {
        View opened = screen.findViewById(panel).findViewById(label);
        if (opened == null || !opened.isShown()) {
            ((View) screen.findViewById(panel).findViewById(R.id.title).getParent()).performClick();
        }
        View root = screen.getRootView();
        layout(root, root.getWidth(), root.getHeight());
        View control = screen.findViewById(panel).findViewById(label);
        assertTrue(control.getMeasuredHeight() > 0 && control.getMeasuredWidth() > 0);
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean overlayShown(ShadowWindowManagerImpl windows) {
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.icon_menu) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean watchesImages(Application app, ScreenshotTriggersService service) {
        return shadowOf(app.getContentResolver()).getContentObservers(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI).contains(service.latestScreenshotObserver);
    }

    private static Intent tapIntent(NotificationManager notifications, int id) {
        Notification notification = shadowOf(notifications).getNotification(id);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
