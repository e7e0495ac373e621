/*
 * Sends the boot broadcast twice, first with auto_start_service unset and then set to true, and
 * expects StartServiceActivity to be started only the second time.
 */
package com.tools.screenshot.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.tools.screenshot.triggers.StartServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Start the service after reboot": the system's boot broadcast, delivered to the manifest's
 * receiver, starts screenshotting again only while the setting is on.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    @Test
    public void bootStartsScreenshottingOnlyWithTheSettingOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to the receiver before the
        // started-activity check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // commit() writes synchronously, so the receiver sees true on the next broadcast.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_start_service", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartServiceActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
