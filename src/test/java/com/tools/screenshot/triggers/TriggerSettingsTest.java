/*
 * Checks the trigger preference classes against a preference store built on the Robolectric
 * application. The enable test writes keys both directly and through setEnabled and watches the
 * boolean observer. The typed-observer test writes size, opacity and action keys, calls setters,
 * and collects every callback into one list in order. The seek bar test drives the presenter's
 * setters and reads the results back through the trigger's getters.
 */
package com.tools.screenshot.triggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;
import ab.utils.OpacityHolder;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mikepenz.materialize.holder.DimenHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Trigger settings are stored under fixed preference keys; a change of a key reaches the observer
 * set on its trigger, and the seek bar percentages map onto the stored ranges.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerSettingsTest {
    private Context context;
    private ISharedPreferences preferences;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        preferences = SimpleSharedPreferences.create(context);
    }

    @Test
    public void eachTriggersEnableKeyReachesItsObserverUntilTheObserverIsCleared() {
        // Insertion order keeps the triggers checked in a fixed order, and each key doubles as the
        // assertion message naming the failing trigger.
        Map<String, AbstractScreenshotTrigger> triggers = new LinkedHashMap<>();
        triggers.put("buttons_combo_preference", new ButtonsComboTrigger(preferences));
        triggers.put("overlay_button_preference", new OverlayTrigger(preferences));
        triggers.put("shake_preference", new ShakeTrigger(preferences));
        triggers.put("notification_preference", new NotificationTrigger(preferences));

        for (Map.Entry<String, AbstractScreenshotTrigger> entry : triggers.entrySet()) {
            AbstractScreenshotTrigger trigger = entry.getValue();
            List<Boolean> seen = new ArrayList<>();
            trigger.setObserver(seen::add);

            // Each trigger reads as enabled before its key is written.
            assertTrue(entry.getKey(), trigger.isEnabled());
            // A direct write to the key reaches the observer with false, just as the following
            // setEnabled(true) reaches it with true, so the observer follows the stored key rather
            // than only the setter.
            preferences.setBoolean(entry.getKey(), false);
            trigger.setEnabled(true);
            assertEquals(entry.getKey(), Arrays.asList(false, true), seen);
            assertTrue(entry.getKey(), trigger.isEnabled());

            // Once the observer is null a change is dropped, so seen keeps its two entries.
            trigger.setObserver(null);
            trigger.setEnabled(false);
            assertEquals(entry.getKey(), 2, seen.size());
        }
    }

    @Test
    public void settingKeysReachTheTypedObservers() {
        List<Object> seen = new ArrayList<>();

        OverlayTrigger overlayTrigger = new OverlayTrigger(preferences);
        overlayTrigger.setObserver(new OverlayTriggerObserver() {
            @Override public void onOverlayClickActionChanged(@NonNull OnOverlayClickAction newValue) {
                seen.add(newValue);
            }
            @Override public void onOverlayTriggerSizeChanged(@NonNull DimenHolder newValue) {
                seen.add(newValue.getDp());
            }
            @Override public void onOverlaytriggerOpacityChanged(@NonNull OpacityHolder newValue) {
                seen.add(newValue.getPercentage());
            }
            @Override public void onStatusChanged(boolean enabled) {
                seen.add(enabled);
            }
        });
        preferences.setInteger("overlay.trigger.action.pref", OnOverlayClickAction.RECORD.ordinal());
        // The size is stored in dp and reported unchanged as 60; opacity is stored on the 0 to 255
        // scale, so 51 reaches the observer as 51 / 255 = 20 percent.
        preferences.setInteger("overlay.trigger.size.pref", 60);
        preferences.setInteger("overlay.trigger.opacity.pref", 51);

        ShakeTrigger shakeTrigger = new ShakeTrigger(preferences);
        shakeTrigger.setObserver(new ShakeTriggerObserver() {
            @Override public void onShakeForceChanged(@NonNull ShakeForce shakeForce) {
                seen.add(shakeForce);
            }
            @Override public void onShakeActionChanged(@NonNull OnShakeAction action) {
                seen.add(action);
            }
            @Override public void onStatusChanged(boolean enabled) {
                seen.add(enabled);
            }
        });
        // The shake and notification setters write their keys and reach their own observers the
        // same way.
        shakeTrigger.setShakeForce(ShakeForce.LIGHT);
        shakeTrigger.setAction(OnShakeAction.RECORD);

        NotificationTrigger notificationTrigger = new NotificationTrigger(preferences);
        notificationTrigger.setObserver(new NotificationTriggerObserver() {
            @Override public void onHideIconStatusChanged(boolean hideIcon) {
                seen.add("hide=" + hideIcon);
            }
            @Override public void onStatusChanged(boolean enabled) {
                seen.add(enabled);
            }
        });
        notificationTrigger.setHideNotificationIcon(true);

        // Six entries in write order and no status booleans, since no enable key is written in
        // this test.
        assertEquals(Arrays.<Object>asList(OnOverlayClickAction.RECORD, 60, 20,
                ShakeForce.LIGHT, OnShakeAction.RECORD, "hide=true"), seen);
    }

    @Test
    public void seekBarPercentagesMapOntoTheStoredSizeAndOpacityRanges() {
        CheckPermissionOverlayTrigger overlayTrigger = new CheckPermissionOverlayTrigger(preferences, context);
        // The presenter is built with nulls and given the overlay trigger directly; the setters
        // below then write through it.
        TriggersFragmentPresenter presenter = new TriggersFragmentPresenter(null, null);
        presenter.overlayTrigger = overlayTrigger;

        // Size percentages map onto 24 to 80 dp as 24 + 56 × p / 100: 0 gives 24, 100 gives 80,
        // and 50 gives 24 + 28 = 52.
        presenter.setOverlayTriggerSize(0);
        assertEquals(24, overlayTrigger.getSize().getDp());
        presenter.setOverlayTriggerSize(100);
        assertEquals(80, overlayTrigger.getSize().getDp());
        presenter.setOverlayTriggerSize(50);
        assertEquals(52, overlayTrigger.getSize().getDp());

        // Opacity percentages map onto 0 to 255: 100 gives 255, 40 gives 255 × 0.4 = 102, which
        // still reads back as 40 percent, and 0 gives an alpha of 0.
        presenter.setOverlayTriggerOpacity(100);
        assertEquals(255, overlayTrigger.getOpacity().getOpacity());
        presenter.setOverlayTriggerOpacity(40);
        assertEquals(102, overlayTrigger.getOpacity().getOpacity());
        assertEquals(40, overlayTrigger.getOpacity().getPercentage());
        presenter.setOverlayTriggerOpacity(0);
        assertEquals(0f, overlayTrigger.getOpacity().getAlpha(), 0f);
    }
}
