/*
 * Runs one screen-recording session as a foreground service, driven by intents, recorder callbacks
 * and overlay listeners. The first start intent without an action carries the projection result
 * code and data. That intent injects the collaborators, posts the running notification and either
 * starts a countdown or prepares the recorder; onPrepared then starts it, and onStarted arms the
 * stop triggers and the duration overlay. Every stop source calls recorder.stop, and onStopped or
 * a failure callback ends in finishRecording, which runs once. Action intents (STOP, PAUSE, RESUME
 * and the TOGGLE_ ones) reach the running instance to control the recorder and the drawing,
 * camera, text and image overlays, and onDestroy tears everything down.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;

import com.squareup.seismic.ShakeDetector;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.recorder.ui.widgets.CanvasOverlay;
import com.tools.screenshot.recorder.ui.widgets.ColorPickerOverlay;
import com.tools.screenshot.recorder.ui.widgets.DrawMenuOverlay;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.triggers.OverlayManager;
import com.tools.screenshot.triggers.StartServiceIntentFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.RecorderNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import permissions.dispatcher.PermissionUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Each listener interface is served by this instance: the recorder, stop timer, shake detector,
 * draw menu, color picker, media scan and notification factory all receive it as their callback
 * target.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class TelecineService extends Service implements
        MediaScannerConnection.OnScanCompletedListener,
        ShakeDetector.Listener,
        ScreenRecorder.ScreenRecorderListener,
        StopTimer.StopTimerListener,
        ColorPickerOverlay.Listener,
        DrawMenuOverlay.Listener,
        RecorderNotificationFactory.Listener {

    /**
     * Marker event with no payload; stopRecording posts it and onStopRecordingEvent receives it on
     * the main thread.
     */
    private static final class StopRecordingEvent {
    }

    /**
     * Built in onCreate, so it exists before any intent arrives, unlike the injected fields.
     */
    private Analytics analytics;

    /**
     * Injected only on the first start intent without an action, so it is null before that and
     * again after onDestroy; callbacks and action handlers test it for that reason.
     */
    @Inject
    ScreenRecorder recorder;

    @Inject
    RecorderNotificationFactory recorderNotificationFactory;

    @Inject
    MiscNotificationFactory miscNotificationFactory;

    @Inject
    WindowViewManager windowViewManager;

    @Inject
    CameraSettings cameraSettings;

    @Inject
    CameraViewWrapper cameraViewWrapper;

    @Inject
    RecorderSettings recorderSettings;

    @Inject
    TextSettings textSettings;

    @Inject
    ImageSettings imageSettings;

    @Inject
    StartServiceIntentFactory startServiceIntentFactory;

    /**
     * Looked up just before injection and used only by removeView.
     */
    private WindowManager windowManager;

    /**
     * Registered in onStarted only when stop-on-power-off is set, and nulled once unregistered so
     * that a second unregister is skipped.
     */
    @Nullable
    private BroadcastReceiver screenOffReceiver;

    /**
     * Created when timer stop is enabled; its tick executor starts only in onStarted, and its
     * paused flag follows pause and resume.
     */
    @Nullable
    private StopTimer stopTimer;

    @Nullable
    private ShakeDetector shakeDetector;

    @Nullable
    private DurationOverlay durationOverlay;

    @Nullable
    private CameraOverlay cameraOverlay;

    @Nullable
    private MagicButtonOverlay magicButton;

    @Nullable
    private CountdownView countdownView;

    /**
     * The drawing canvas and its menu are created and dropped together by toggleDrawMenu.
     */
    @Nullable
    private CanvasOverlay canvasOverlay;

    @Nullable
    private DrawMenuOverlay drawMenuOverlay;

    /**
     * Exists only while the user picks a color; every path that closes it also nulls it.
     */
    @Nullable
    private ColorPickerOverlay colorPickerOverlay;

    /**
     * Created lazily by the first TOGGLE_TEXT or TOGGLE_IMAGE intent; after that it is only
     * attached or detached.
     */
    @Nullable
    private AbstractOverlayManager textOverlay;

    @Nullable
    private AbstractOverlayManager imageOverlay;

    /**
     * Guards onError so that only the first failure posts an error notification for this service
     * instance.
     */
    private boolean errorReported = false;

    /** Set by the first finishRecording: every stop source (and onDestroy) reports a stop. */
    private boolean finished = false;

    /**
     * Last chosen drawing color, stored under selected_color with white as the default; it is read
     * when the draw overlays are created and written on selection.
     */
    private IntPreference colorPreference;

    /**
     * Removes a view from the window manager and accepts null. An IllegalArgumentException, which
     * removeView raises for a view that is not attached, is logged only at debug level and any
     * other failure at error level, so teardown keeps going.
     */
    private void removeView(View view) {
        if (view != null) {
            try {
                windowManager.removeView(view);
            } catch (IllegalArgumentException e) {
                Timber.d(e, "failed to remove view from window manager");
            } catch (Exception e) {
                Timber.e(e, "failed to remove view from window manager");
            }
        }
    }

    /**
     * Attaches or detaches an overlay and does nothing for null. Failures are logged instead of
     * rethrown, so one broken overlay does not stop the others from being toggled or torn down.
     */
    private static void setOverlayAttached(OverlayManager manager, boolean attached) {
        if (manager != null) {
            try {
                if (attached) {
                    manager.attach();
                } else {
                    manager.detach();
                }
            } catch (Exception e) {
                Timber.e(e, "failed to %s overlay", ((attached) ? "attach" : "detach"));
            }
        }
    }

    /**
     * With a scan, the foreground notification switches to the gallery state and onScanCompleted
     * later posts the saved notification. Without a scan, as on the failure paths, no file is
     * reported and the service stops itself here. A session is finished once.
     */
    private void finishRecording(boolean withScan) {
        if (finished) {
            return;
        }
        finished = true;
        // The gallery notification replaces the running one under the same foreground id 99118822
        // that every startForeground call here uses.
        if (withScan) {
            startForeground(
                    99118822,
                    recorderNotificationFactory.createRecordServiceAddingToGalleryNotification(this));
            String outputFile = recorder.getConfiguration().getOutputFile();
            try {
                // Passing this as the callback leads to onScanCompleted, which asks the
                // notification factory to show the saved notification; the factory's
                // onNotificationPosted callback then stops the service.
                MediaScannerConnection.scanFile(this, new String[]{outputFile}, null, this);
            } catch (Throwable t) {
                Timber.e(t);
            }
        } else {
            stopSelf();
        }
        // Both paths end by launching the activity intent from startIfEnabled;
        // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start into.
        startActivity(startServiceIntentFactory.startIfEnabled(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the canvas and its menu when neither exists, both using the stored color. If either
     * one exists, all three drawing overlays, the color picker included, are detached and cleared,
     * so a half-open state always closes.
     */
    private void toggleDrawMenu() {
        if (canvasOverlay == null && drawMenuOverlay == null) {
            canvasOverlay = new CanvasOverlay(this, windowViewManager, miscNotificationFactory, colorPreference.get());
            setOverlayAttached(canvasOverlay, true);
            drawMenuOverlay = new DrawMenuOverlay(this, windowViewManager, miscNotificationFactory, colorPreference.get(), this);
            setOverlayAttached(drawMenuOverlay, true);
        } else {
            setOverlayAttached(canvasOverlay, false);
            canvasOverlay = null;
            setOverlayAttached(drawMenuOverlay, false);
            drawMenuOverlay = null;
            setOverlayAttached(colorPickerOverlay, false);
            colorPickerOverlay = null;
        }
    }

    /**
     * Called from onDestroy and from the receiver itself after the first screen-off; the field
     * check stops a second call from unregistering twice.
     */
    final void unregisterScreenOffReceiver() {
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
    }

    /**
     * Builds the session start intent; onStartCommand reads back the result-code and data extras
     * and throws if the code is 0 or data is absent.
     */
    public static Intent newIntent(Context context, int resultCode, Intent data) {
        Intent service = new Intent(context, TelecineService.class);
        service.putExtra("result-code", resultCode);
        service.putExtra("data", data);
        return service;
    }

    /**
     * Static entry point for stopping from elsewhere; it reaches only a service instance
     * registered with the default EventBus, which happens on its first start intent.
     */
    public static void stopRecording() {
        EventBus.getDefault().post(new StopRecordingEvent());
    }

    @Override
    public final IBinder onBind(@NonNull Intent intent) {
        // The service is only started, never bound, so any bind attempt fails loudly.
        throw new AssertionError("Not supported.");
    }

    /**
     * Clears the view's listener before removing it and nulls the field, so repeated calls only
     * log.
     */
    final void removeCountdownView() {
        if (countdownView != null) {
            countdownView.listener = null;
            removeView(countdownView);
            countdownView = null;
        } else {
            Timber.d("Could not remove timer view is null");
        }
    }

    @Override
    public final void hearShake() {
        // The detector is stopped first so further shakes do nothing, and recorder.stop leads to
        // onStopped. The assert holds because this listener is registered only by the
        // ShakeDetector created when stop-on-shake is set.
        if (recorder != null) {
            assert shakeDetector != null;
            shakeDetector.stop();
            recorder.stop();
        }
    }

    @Override
    public final void onCancelled() {
        // Closes the picker without changing the stored color.
        setOverlayAttached(colorPickerOverlay, false);
        colorPickerOverlay = null;
    }

    @Override
    public final void onChangeColor() {
        // Toggles the picker; a new picker starts from the stored color.
        if (colorPickerOverlay != null) {
            setOverlayAttached(colorPickerOverlay, false);
            colorPickerOverlay = null;
        } else {
            colorPickerOverlay = new ColorPickerOverlay(this,
                    windowViewManager,
                    miscNotificationFactory,
                    colorPreference.get(),
                    this
            );
            setOverlayAttached(colorPickerOverlay, true);
        }
    }

    @Override
    public final void onClose() {
        toggleDrawMenu();
    }

    @Override
    public final void onColorSelected(@ColorInt int color) {
        // Example: picking red closes the picker, recolors the open canvas and menu, and stores
        // red so the next draw menu opens in red.
        setOverlayAttached(colorPickerOverlay, false);
        colorPickerOverlay = null;
        if (canvasOverlay != null) {
            canvasOverlay.setColor(color);
        }
        if (drawMenuOverlay != null) {
            drawMenuOverlay.setColor(color);
        }
        colorPreference.set(color);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Analytics and the color preference are built here because action intents can arrive
        // before injection happens.
        analytics = AnalyticsFactory.create(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        colorPreference = new IntPreference(preferences, "selected_color", Color.WHITE);
    }

    @Override
    public final void onDestroy() {
        // Teardown order is foreground notification, then timer and countdown, then recorder stop
        // and release, and finally EventBus, triggers and overlays. Nulling the recorder lets late
        // callbacks skip it.
        stopForeground(true);

        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }

        removeCountdownView();

        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }

        EventBus.getDefault().unregister(this);

        unregisterScreenOffReceiver();
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
        removeView(magicButton);

        setOverlayAttached(imageOverlay, false);
        setOverlayAttached(textOverlay, false);
        setOverlayAttached(cameraOverlay, false);
        setOverlayAttached(durationOverlay, false);
        setOverlayAttached(canvasOverlay, false);
        setOverlayAttached(drawMenuOverlay, false);
        setOverlayAttached(colorPickerOverlay, false);
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onError(Throwable throwable) {
        if (errorReported) {
            return;
        }

        errorReported = true;

        Notification notification;
        // With pause enabled the failure gets the unstable-pause notification instead of the
        // generic error one; a null notification from the factory is not posted.
        if (recorderSettings.videoSettings().pauseRecording()) {
            notification = recorderNotificationFactory.createUnstablePauseRecorderNotification(this);
        } else {
            notification = recorderNotificationFactory.createRecorderErrorNotification(this);
        }

        if (notification != null) {
            NotificationManagerCompat.from(this).notify(
                    98108721,
                    notification
            );
        }
    }

    @Override
    public final void onNotificationPosted() {
        Timber.d("notification posted, stopping service");
        // Reached after the saved notification is posted, which ends the service after a
        // successful scan.
        stopSelf();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPauseFailed(Throwable throwable) {
        // Each failure callback reports once through onError and then finishes without a scan,
        // which stops the service.
        onError(throwable);
        finishRecording(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPaused() {
        // Swaps in the paused (false) actions notification, freezes the stop timer and the
        // duration counter, and hides the camera overlay while paused.
        startForeground(
                99118822,
                recorderNotificationFactory.createRecorderActionsNotification(false));
        if (stopTimer != null) {
            stopTimer.paused = true;
        }
        setOverlayAttached(cameraOverlay, false);
        if (durationOverlay != null) {
            durationOverlay.pause();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onPrepareFailed(Throwable throwable) {
        onError(throwable);
        finishRecording(false);
    }

    @Override
    public final void onPrepared() {
        // Second step of the prepare and start chain; onStarted follows when the recorder reports
        // success.
        recorder.start();
    }

    @Override
    public final void onRedo() {
        if (canvasOverlay != null) {
            canvasOverlay.redo();
        } else {
            Timber.e("canvas view is null");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onResumeFailed(Throwable throwable) {
        onError(throwable);
        finishRecording(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onResumed() {
        // Mirror of onPaused: the true actions notification returns, the timer and camera resume,
        // and the duration overlay's update runnable is posted again when its handler exists.
        startForeground(
                99118822,
                recorderNotificationFactory.createRecorderActionsNotification(true));
        if (stopTimer != null) {
            stopTimer.paused = false;
        }
        setOverlayAttached(cameraOverlay, true);
        if (durationOverlay != null) {
            durationOverlay.paused = false;
            if (durationOverlay.handler != null) {
                durationOverlay.handler.post(durationOverlay.updateRunnable);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The uri comes from the media scan started in finishRecording.
        recorderNotificationFactory.showRecordingSavedNotification(this, uri);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // With no intent there is nothing to act on, so the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Registration is checked on every start, so any first intent, a toggle included,
        // subscribes this instance to stop events exactly once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Action intents are handled and return before the session-start path below; STOP posts
        // the stopping notification and logs analytics only when a recorder exists.
        if ("STOP".equals(intent.getAction())) {
            if (recorder != null) {
                startForeground(99118822,
                                recorderNotificationFactory.createRecordServiceStoppingNotification(this));
                recorder.stop();
                analytics.logEvent("stop_recording");
            }
            return START_NOT_STICKY;
        } else if ("PAUSE".equals(intent.getAction())) {
            if (recorder != null) {
                recorder.pause();
            }
            if (analytics != null) {
                analytics.logEvent("pause_recording");
            }
            return START_NOT_STICKY;
        } else if ("RESUME".equals(intent.getAction())) {
            if (recorder != null) {
                recorder.resume();
            }
            if (analytics != null) {
                analytics.logEvent("resume_recording");
            }
            return START_NOT_STICKY;
        } else if ("TOGGLE_DRAW".equals(intent.getAction())) {
            toggleDrawMenu();
            return START_NOT_STICKY;
        } else if ("TOGGLE_CAMERA".equals(intent.getAction())) {
            // The first toggle creates and attaches the overlay directly; later toggles flip its
            // attachment state and keep the same instance.
            if (cameraOverlay == null) {
                cameraOverlay = new CameraOverlay(this, windowViewManager, miscNotificationFactory, cameraViewWrapper, cameraSettings);
                cameraOverlay.attach();
            } else {
                setOverlayAttached(cameraOverlay, !cameraOverlay.isAttached());
            }
            return START_NOT_STICKY;
        } else if ("TOGGLE_TEXT".equals(intent.getAction())) {
            if (textOverlay == null) {
                textOverlay = new TextOverlay(this, windowViewManager, miscNotificationFactory, textSettings);
                textOverlay.attach();
            } else {
                setOverlayAttached(textOverlay, !textOverlay.isAttached());
            }
            return START_NOT_STICKY;
        } else if ("TOGGLE_IMAGE".equals(intent.getAction())) {
            if (imageOverlay == null) {
                imageOverlay = new ImageOverlay(this, windowViewManager, miscNotificationFactory, imageSettings);
                imageOverlay.attach();
            } else {
                setOverlayAttached(imageOverlay, !imageOverlay.isAttached());
            }
            return START_NOT_STICKY;
        }
        if (recorder != null) {
            return START_NOT_STICKY; // already started, ignore this intent
        }

        int resultCode = intent.getIntExtra("result-code", 0);
        Intent data = intent.getParcelableExtra("data");

        // Zero is also getIntExtra's default, so a missing extra and a zero code both fail here.
        if (resultCode == 0 || data == null) {
            throw new IllegalStateException("Result code or data missing.");
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Injection fills recorder and the other @Inject fields, and nothing earlier on this path
        // may use them.
        AppComponentFactory.create(this).inject(this);

        Timber.d("Starting recording session with configuration=%s", recorder.getConfiguration());

        recorderNotificationFactory.setListener(this);

        startForeground(99118822,
                        recorderNotificationFactory.createRecordServiceRunningNotification(this));

        // The duration overlay is only built here; onStarted attaches it once recording begins.
        if (recorderSettings.showRecordingDuration()) {
            durationOverlay = new DurationOverlay(this, windowViewManager, miscNotificationFactory);
        }

        StopRecorderSettings stopSettings = recorderSettings.stopSettings();
        if (stopSettings.stopOnShake()) {
            shakeDetector = new ShakeDetector(this);
            shakeDetector.setSensitivity(stopSettings.shakeSensitivity());
        }

        if (stopSettings.stopOnTimerExpiration()) {
            stopTimer = new StopTimer(stopSettings.stopTimerSecs(), this, this);
        }

        // The recorder needs its listener, projection data and result code before either prepare
        // or the countdown path triggers it.
        recorder.setListener(this);
        recorder.setData(data);
        recorder.setResultCode(resultCode);

        if (recorderSettings.showMagicButton()) {
            // The magic button's callback stops the recorder; onStarted adds the button to the
            // window.
            magicButton = MagicButtonOverlay.create(
                    this,
                    new Callback() {
                        @Override
                        public void onClick() {
                            if (recorder != null) {
                                recorder.stop();
                            }

                        }
                    },
                    recorderSettings.showMagicButtonBorder(),
                    recorderSettings.videoSettings().pauseRecording()
            );
        }

        if (recorderSettings.showCountdown()) {
            boolean isOverlayAllowed = true;
            // Without overlay permission the countdown is skipped: a notification is posted and
            // the recorder prepares immediately below.
            if (!PermissionUtils.canDrawOverlays(this)) {
                isOverlayAllowed = false;
                Notification notification = miscNotificationFactory.createMissingOverlayPermissionNotification();
                NotificationManagerCompat.from(this).notify(
                        301,
                        notification
                );
            }

            if (isOverlayAllowed) {
                countdownView = CountdownView.create(
                        this,
                        new ServiceTimerCallback(this),
                        recorderSettings.countdownSecs());

                WindowManager.LayoutParams lp = CountdownView.createLayoutParams(this);
                windowViewManager.addView(countdownView, lp);

                Timber.d("added timer to view");

                // show the initial value and start ticking down
                countdownView.setText(String.valueOf(countdownView.seconds));
                // The ticker counts down from the view's seconds and reports to the listener
                // captured here.
                CountdownView.Ticker ticker = countdownView.new Ticker(countdownView.seconds, countdownView.listener);
                countdownView.post(ticker.runnable);
                Timber.i("Timer started");

                // recording is prepared once the countdown finishes
                return START_NOT_STICKY;
            }
        }

        recorder.prepare();
        return START_NOT_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onStartFailed(Throwable t) {
        onError(t);
        finishRecording(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onStarted() {
        // Recording is live, so the actions notification is shown and the stop triggers are armed
        // only now; countdown and preparation time do not count toward the stop timer.
        startForeground(99118822,
                        recorderNotificationFactory.createRecorderActionsNotification(true));

        if (recorderSettings.stopSettings().stopOnPowerOff()) {
            // Stops the recorder on the first screen-off, then unregisters itself.
            screenOffReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (recorder != null) {
                        recorder.stop();
                    }
                    unregisterScreenOffReceiver();
                }
            };
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(screenOffReceiver, intentFilter);
        }

        if (stopTimer != null) {
            // A fresh single-thread executor ticks the stop timer every second, with the first
            // tick immediately.
            stopTimer.executor = Executors.newSingleThreadScheduledExecutor();
            stopTimer.executor.scheduleAtFixedRate(stopTimer.tickRunnable, 0L, 1L, TimeUnit.SECONDS);
        }
        if (shakeDetector != null) {
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            shakeDetector.start(sensorManager);
        }

        if (magicButton != null) {
            windowViewManager.addView(magicButton, MagicButtonOverlay.createLayoutParams(this));
        }
        setOverlayAttached(durationOverlay, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onStopFailed(Throwable t) {
        onError(t);
        // Even after a stop failure the output file is scanned and reported, unlike the other
        // failure paths.
        finishRecording(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopRecordingEvent(StopRecordingEvent event) {
        if (recorder != null) {
            recorder.stop();
        }
    }

    @Override
    public final void onStopTimerFinish() {
        if (recorder != null) {
            recorder.stop();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onStopped() {
        // Normal end of a session: the file is scanned and reported.
        finishRecording(true);
    }

    @Override
    public final void onUndo() {
        if (canvasOverlay != null) {
            canvasOverlay.undo();
        } else {
            Timber.e("canvas view is null");
        }
    }

}
