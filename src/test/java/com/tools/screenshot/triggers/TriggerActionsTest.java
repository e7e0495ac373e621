/*
 * Drives the trigger actions on a bare service whose screenshoter is replaced by one that records
 * each trigger name in taken. Overlay clicks are checked against the stored action and the
 * can-record flag through a listener that records calls, and shakes are checked against the shake
 * action. The enable setters are checked against the shadow sensor manager and content resolver
 * registrations, which the controller and observer keep in step with each trigger.
 */
package com.tools.screenshot.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.MediaStore;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/**
 * What the service's triggers do: the overlay click and shake actions chosen in the settings, and
 * the enable keys starting and stopping shake detection and the buttons-combo image watch. The
 * service is created without onCreate, so no component is built; a recording screenshoter stands
 * in for the capture.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerActionsTest {
    private ScreenshotTriggersService service;
    private ISharedPreferences preferences;
    /**
     * Filled by the replaced screenshoter with the trigger name of every capture; JUnit builds a
     * new test instance per test method, so each test starts with it empty.
     */
    private final List<String> taken = new ArrayList<>();

    @Before
    public void setUp() {
        service = Robolectric.buildService(ScreenshotTriggersService.class).get();
        preferences = SimpleSharedPreferences.create(service);
        // Both takeScreenshot overloads record only the trigger name, so the Intent and result
        // code never reach the assertions; setListener and destroy do nothing.
        service.screenshoter = new Screenshoter() {
            @Override public void takeScreenshot(String trigger) {
                taken.add(trigger);
            }
            @Override public void takeScreenshot(String trigger, Intent data, int resultCode) {
                taken.add(trigger);
            }
            @Override public void setListener(ScreenshotListener listener) {
            }
            @Override public void destroy() {
            }
        };
    }

    @Test
    public void overlayClickFollowsTheChosenAction() {
        OverlayTrigger overlayTrigger = new OverlayTrigger(preferences);
        List<String> calls = new ArrayList<>();
        TriggerOverlayManager overlay = newOverlay(overlayTrigger, true, calls);
        // The views createView would inflate: the menu and the ad container beside it.
        overlay.menuView = new View(service);
        // Starting hidden is what makes the first ASK click below show the menu and the second
        // hide it again.
        overlay.menuView.setVisibility(View.GONE);
        overlay.menuIconContainer = new View(service);

        // The action is read from this key as an enum ordinal, and each click sees the value
        // written just before it: RECORD gives record, SCREENSHOT gives screenshot.
        preferences.setInteger("overlay.trigger.action.pref", OnOverlayClickAction.RECORD.ordinal());
        overlay.onViewClicked();
        preferences.setInteger("overlay.trigger.action.pref", OnOverlayClickAction.SCREENSHOT.ordinal());
        overlay.onViewClicked();
        assertEquals(Arrays.asList("record", "screenshot"), calls);

        // ASK (the default) opens and closes the menu instead.
        preferences.setInteger("overlay.trigger.action.pref", OnOverlayClickAction.ASK.ordinal());
        overlay.onViewClicked();
        assertEquals(View.VISIBLE, overlay.menuView.getVisibility());
        overlay.onViewClicked();
        assertEquals(View.GONE, overlay.menuView.getVisibility());
        // The two ASK clicks only toggled the menu, so the listener still holds just the two
        // earlier calls.
        assertEquals(2, calls.size());

        // A device that cannot record always captures.
        calls.clear();
        preferences.setInteger("overlay.trigger.action.pref", OnOverlayClickAction.RECORD.ordinal());
        // The same stored RECORD on an overlay built with canRecord false ends in onScreenshot.
        newOverlay(overlayTrigger, false, calls).onViewClicked();
        assertEquals(Arrays.asList("screenshot"), calls);
    }

    @Test
    public void shakeFollowsTheChosenAction() {
        ShakeTrigger shakeTrigger = new ShakeTrigger(preferences);
        ShakeController controller = new ShakeController(service, shakeTrigger);

        // With no action stored, the shake captures under the trigger name shake.
        controller.hearShake();
        assertEquals(Arrays.asList("shake"), taken);

        // Recording needs the projection grant, which this service never got.
        shakeTrigger.setAction(OnShakeAction.RECORD);
        controller.hearShake();
        // Still one entry: the RECORD shake takes no screenshot and shows the restart-service
        // error toast instead.
        assertEquals(1, taken.size());
        assertEquals(service.getString(R.string.unknown_err_plz_restart_service), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enableKeysStartAndStopShakeDetectionAndTheImageWatch() {
        SensorManager sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // Gives the shadow sensor manager an accelerometer for the detector to register on.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeTrigger shakeTrigger = new ShakeTrigger(preferences);
        ShakeController controller = new ShakeController(service, shakeTrigger);

        controller.startShakeDetection();
        assertTrue(sensors.hasListener(controller.shakeDetector));
        // The controller follows the trigger's enable flag: turning it off unregisters the
        // detector and turning it on registers it again, with no further call on the controller.
        shakeTrigger.setEnabled(false);
        assertFalse(sensors.hasListener(controller.shakeDetector));
        shakeTrigger.setEnabled(true);
        assertTrue(sensors.hasListener(controller.shakeDetector));

        ButtonsComboTrigger buttonsComboTrigger = new ButtonsComboTrigger(preferences);
        LatestScreenshotObserver observer = new LatestScreenshotObserver(service, buttonsComboTrigger, null);
        // Registers the observer on the external images URI while the buttons-combo trigger is
        // enabled, its default here; disabling the trigger afterwards leaves no observer on that
        // URI.
        observer.refreshRegistration();
        assertTrue(shadowOf(service.getContentResolver())
                .getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).contains(observer));
        buttonsComboTrigger.setEnabled(false);
        assertTrue(shadowOf(service.getContentResolver())
                .getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    /**
     * Builds an overlay manager with only the service, the trigger and canRecord supplied, and
     * swaps in a listener that appends record or screenshot to calls, so clicks can be checked
     * without windows or capture.
     */
    private TriggerOverlayManager newOverlay(OverlayTrigger overlayTrigger, boolean canRecord, List<String> calls) {
        TriggerOverlayManager overlay = new TriggerOverlayManager(service, null, null, overlayTrigger, null, canRecord);
        overlay.listener = new TriggerOverlayManager.Listener() {
            @Override public void onScreenshot() {
                calls.add("screenshot");
            }
            @Override public void onRecord() {
                calls.add("record");
            }
        };
        return overlay;
    }
}
