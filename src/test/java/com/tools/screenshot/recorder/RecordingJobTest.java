package com.tools.screenshot.recorder;

import static com.tools.screenshot.TestHelpers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.compat.Compatibility;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.IMediaProjection;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.CaptureConsent;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.ui.receivers.DeleteVideoActionReceiver;
import com.tools.screenshot.viewer.fragments.VideosFragment;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;

/**
 * The recording job with pause on (the muxer recorder) and audio: started by the service intent
 * the triggers service sends, paused, resumed and stopped through the buttons of the recorder's
 * notification; the file is written, scanned and listed from the saved notification, whose share
 * and delete actions work. Stand-ins: a binder whose IMediaProjection does nothing is the user's
 * grant; Robolectric's codecs copy input to output, so the file holds the microphone's (silent)
 * samples and the screen track's format; Robolectric's media scanner never answers, so the test
 * answers with the file's uri; Robolectric decodes no frames, so the test gives the thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Compatibility.clearOverrides();
        ShadowMediaScannerConnection.reset();
    }

    /** Clicks a button of the recorder's notification; its service intent goes to the service. */
    private void click(TelecineService service, int button) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View bar = notification.contentView.apply(app, new FrameLayout(app));
        bar.findViewById(button).performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(TelecineService.class.getName(), sent.getComponent().getClassName());
        service.onStartCommand(sent, 0, 2);
    }

    private String status(TelecineService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View bar = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) bar.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void recordPauseResumeStopThenListShareAndDelete() throws Exception {
        CaptureConsent.allowProjectionWithoutCallback();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_enable_countdown), false)
                .putBoolean("pause_recording", true)
                .putBoolean("record_audio", true)
                .commit();

        ServiceController<TelecineService> controller = Robolectric.buildService(
                TelecineService.class, TelecineService.newIntent(app, Activity.RESULT_OK, CaptureConsent.grant()))
                .create().startCommand(0, 1);
        TelecineService service = controller.get();
        assertTrue(service.recorder instanceof MediaMuxerScreenRecorder);
        assertTrue(service.recorder.isRunning());
        File file = new File(service.recorder.getConfiguration().getOutputFile());
        assertEquals(app.getString(R.string.recording), status(service));

        click(service, R.id.play_pause);
        assertFalse(service.recorder.isRunning());
        assertEquals(app.getString(R.string.paused), status(service));
        click(service, R.id.play_pause);
        assertTrue(service.recorder.isRunning());
        assertEquals(app.getString(R.string.recording), status(service));

        await(() -> file.length() > 0, 1000);
        click(service, R.id.stop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singleton(file.getPath()), ShadowMediaScannerConnection.getSavedPaths());

        Uri uri = Uri.fromFile(file);
        ShadowMediaMetadataRetriever.addFrame(app, uri, 1,
                Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        service.onScanCompleted(file.getPath(), uri);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(service).isStoppedBySelf(), 1000);
        Notification saved = shadowOf(notifications).getNotification(23423);
        assertEquals(2, saved.actions.length);

        // The notification opens the videos list, which holds the recording.
        saved.contentIntent.send();
        Intent home = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof VideosFragment);
        RecyclerView list = shown.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1, 1000);

        // Share: the chooser's stream is the recording, readable through the app's provider.
        saved.actions[0].actionIntent.send();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(file.length(), in.available());
        }

        // Delete: the receiver removes the file and the notification.
        PendingIntent delete = saved.actions[1].actionIntent;
        assertEquals(DeleteVideoActionReceiver.class.getName(),
                shadowOf(delete).getSavedIntent().getComponent().getClassName());
        delete.send();
        await(() -> !file.exists(), 1000);
        assertNull(shadowOf(notifications).getNotification(23423));
        controller.destroy();
    }
}
