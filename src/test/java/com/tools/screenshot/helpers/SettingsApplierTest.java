/*
 * SettingsApplier is assembled through the app's module factories from real settings objects, all
 * reading the default shared preferences, with the notification, intent and vibrator helpers on
 * the application context. Each test sets the silent-save preference, passes a Screenshot to
 * apply, and lets main-looper work run before checking three outcomes: the posted notification,
 * the next started activity and the latest toast. Only the third test uses an image outside the
 * configured save directory, which sends it through the move command.
 */
package com.tools.screenshot.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibratorFactory;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.commands.CommandsModule_MoveImageFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.main.DeviceConfig_Factory;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.triggers.NotificationTrigger;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.ui.notifications.PendingIntentProvider_Factory;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory_Factory;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * SettingsApplier after a capture that is already in the save location: "save silently" posts
 * the saved notification; otherwise the "saved" toast shows and the editor opens on the image. A
 * capture that could not be moved there is not reported.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsApplierTest {

    /**
     * The Robolectric application, used both to build the applier and to observe started
     * activities and notifications.
     */
    private Application context;
    private SharedPreferences preferences;
    private SettingsApplier applier;
    private Image image;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Every settings object below reads this same store, so the edits made in setUp and in
        // each test are what the applier sees.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ISharedPreferences isp = new SimpleSharedPreferences(preferences);
        // The directory is created and recorded as the output directory, so an image inside it
        // counts as already saved.
        File saveDir = new File(context.getExternalFilesDir(null), "Screenshots");
        saveDir.mkdirs();
        OutputDirectorySetting.set(preferences, saveDir);
        // Vibration and sound are switched off and the post-capture message on; commit writes
        // synchronously, so the values hold before apply is called.
        preferences.edit()
                .putBoolean("vibrate_after_capture", false)
                .putBoolean("play_sound_after_capture", false)
                .putBoolean("display.msg.after.capture", true)
                .commit();
        // An Image inside the save directory, used by the first two tests.
        image = new Image(new File(saveDir, "shot.png"));

        // One ScreenshotSettings instance is shared by the file generator, the notification
        // manager, the intent factory and the applier.
        ScreenshotSettings settings = new ScreenshotSettings(context, preferences, isp);
        // The same intent factory goes to the pending-intent provider and to the applier, which
        // builds the editor intent with it.
        IntentFactory intentFactory = NavigationModule_IntentFactoryFactory.proxyIntentFactory(
                null, context, settings, new ab.utils.intents.IntentFactory(context));
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Arguments follow HelperModule.settingsApplier's order: context, file generator,
        // settings, notification manager, intent factory, move command, vibrator.
        applier = HelperModule.settingsApplier(context,
                new FileGenerator(new VideoSettings(context, preferences, isp), settings),
                settings,
                NotificationModule_NotificationManagerFactory.proxyNotificationManager(null, context,
                        new NotificationTrigger(isp),
                        PendingIntentProvider_Factory.newPendingIntentProvider(context, intentFactory,
                                ToggleScreenshotIntentFactory_Factory.newToggleScreenshotIntentFactory()),
                        settings, new AppSettings(context, preferences, isp),
                        DeviceConfig_Factory.newDeviceConfig(preferences),
                        new NotificationUtils(notificationManager)),
                intentFactory,
                // fails, having no domain model: only an image outside the save location is moved
                CommandsModule_MoveImageFactory.proxyMoveImage(null, null),
                SafeVibratorFactory.create(context));
    }

    @Test
    public void saveSilentlyPostsSavedNotificationOnly() {
        // Silent saving on: the applier must report only by notification.
        preferences.edit().putBoolean(context.getString(R.string.pref_save_screenshot_silently), true).commit();

        applier.apply(new Screenshoter.Screenshot(image, "overlay"));
        // Runs whatever apply posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 102 is the notification id this test checks for the saved capture.
        assertNotNull(shadowOf(notificationManager).getNotification(102));
        // Silent saving must neither open the editor nor show a toast.
        assertNull(shadowOf(context).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherwiseShowsToastAndOpensEditor() {
        // Silent saving off: the applier must show the toast and open the editor instead of
        // posting.
        preferences.edit().putBoolean(context.getString(R.string.pref_save_screenshot_silently), false).commit();

        applier.apply(new Screenshoter.Screenshot(image, "overlay"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(context).getNextStartedActivity();
        // The editor is started by class name, with the image path passed in the "IMAGE" extra.
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), started.getStringExtra("IMAGE"));
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification under the same id, so the two outcomes are exclusive.
        assertNull(shadowOf(notificationManager).getNotification(102));
    }

    @Test
    public void aCaptureThatCouldNotBeMovedIsNotReportedAsSaved() throws Exception {
        // The image is in the cache directory, outside the save location, so the applier tries to
        // move it with the move command.
        applier.apply(new Screenshoter.Screenshot(new Image(new File(context.getCacheDir(), "shot.png")), "overlay"));
        // The move reports on the main thread.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // Sleeps in 10 ms steps, up to 200 times (about 2 seconds), while the main looper has
            // nothing queued; the loop ends as soon as the move posts its result.
            Thread.sleep(10);
        }
        // Runs the posted result so that any toast or editor start it would cause has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A failed move produces neither a toast nor an editor start.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
