/*
 * Long-running service that owns every screenshot trigger: the overlay buttons, notification
 * actions, shake detection, screen on/off events and screenshot-file observation. `onCreate`
 * builds a Dagger component with a ScreenshotModule bound to this service, injects the triggers
 * and starts them. `onDestroy` stops them and clears their observers. Start intents either deliver
 * the media-projection token, which is stored for later captures and recordings, or carry one
 * action. Delayed captures and overlay re-attachment go through a main-thread Handler. The overlay
 * is detached during a capture and re-attached once `onScreenshotTaken` reports back.
 */
package com.tools.screenshot.triggers;

import ab.utils.CharSequenceUtils;
import ab.utils.ObjectUtils;
import ab.utils.ToastUtils;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppModule;
import com.tools.screenshot.di.DaggerAppComponent;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.BroadcastReceiverUtils;
import com.tools.screenshot.utils.EventBusUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ScreenshotTriggersService extends IntentService implements SharedPreferences.OnSharedPreferenceChangeListener, Screenshoter.ScreenshotListener {
    @Inject @Nullable ShakeController shakeTrigger;
    @Inject @Nullable Screenshoter screenshoter;
    @Inject LatestScreenshotObserver latestScreenshotObserver;
    @Inject SettingsApplier settingsApplier;
    @Inject ScreenshotSettings screenshotSettings;
    @Inject ScreenshotManager screenshotManager;
    @Inject ScreenStateReceiver screenOnOffReceiver;
    @Inject @Nullable TriggerOverlayManager overlayManager;
    @Inject NotificationForegroundController notificationHandler;
    @Inject ServiceControl serviceControl;
    @Inject StartServiceIntentFactory startServiceIntentFactory;

    /**
     * Boxed so it stays null until a projection intent has arrived. It is set together with
     * `projectionData`.
     */
    private Integer resultCode;
    private Intent projectionData;
    /**
     * A single reused runnable. Its `reason` is read when it runs, so a second request before the
     * delay ends changes the reason for the pending run.
     */
    private DelayedCaptureRunnable delayedCapture;
    private Analytics analytics;
    /**
     * Created in onCreate and nulled in onDestroy. Every post checks it first.
     */
    @Nullable private Handler handler = null;
    /**
     * A single shared instance, posted after each capture attempt to bring the overlay back.
     */
    private final OverlayAttachRunnable overlayAttachTask = new OverlayAttachRunnable(this);
    /**
     * Serializes the attach/detach toggle on the overlay manager.
     */
    private final Object lock = new Object();

    public static final class IgnoreEvent {
        @NonNull final List<File> files = new ArrayList<>();

        /**
         * A null array gives an empty file list instead of throwing.
         */
        public IgnoreEvent(String[] filenames) {
            if (filenames != null)
                for (String filename : filenames) files.add(new File(filename));
        }
    }

    /**
     * Holds the service only weakly, so a queued runnable does not keep it reachable. Subclasses
     * do nothing once the reference is cleared.
     */
    private static abstract class WeakServiceRunnable implements Runnable {
        final WeakReference<ScreenshotTriggersService> serviceRef;

        WeakServiceRunnable(ScreenshotTriggersService service) {
            serviceRef = new WeakReference<>(service);
        }
    }

    private final class OverlayListener implements TriggerOverlayManager.Listener {
        @Override public final void onRecord() {
            startRecording("overlay");
        }
        @Override public final void onScreenshot() {
            takeScreenshot("overlay");
        }
    }

    private static final class DelayedCaptureRunnable extends WeakServiceRunnable {
        private final Analytics analytics;
        String reason;

        DelayedCaptureRunnable(ScreenshotTriggersService service, Analytics analytics) {
            super(service);
            this.analytics = analytics;
        }

        /**
         * Both the capture and its analytics event are skipped if the service is gone.
         */
        @Override public final void run() {
            if (serviceRef.get() != null) {
                serviceRef.get().takeScreenshot(reason);
                analytics.logEvent("screenshot", reason);
            }
        }
    }

    private static final class OverlayAttachRunnable extends WeakServiceRunnable {
        OverlayAttachRunnable(ScreenshotTriggersService service) {
            super(service);
        }

        /**
         * Does nothing if the service has been collected or has no overlay manager, which is the
         * case on devices that cannot capture.
         */
        @Override public final void run() {
            if (serviceRef.get() != null && serviceRef.get().overlayManager != null)
                serviceRef.get().overlayManager.attach();
        }
    }

    public ScreenshotTriggersService() {
        super("ScreenshotTriggersService");
    }

    private void registerPreferenceListener(boolean register) {
        // Register and unregister use the same default preferences and the same listener instance
        // (this), so onDestroy removes exactly what onCreate added.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (register)
            prefs.registerOnSharedPreferenceChangeListener(this);
        else
            prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    private boolean isProjectionReady() {
        // The null checks come first because the equality check unboxes `resultCode`. For example,
        // a null code returns false instead of throwing; Activity.RESULT_OK is -1, so a code of 0
        // also fails.
        return projectionData != null && resultCode != null && resultCode == Activity.RESULT_OK;
    }

    @NonNull
    public static Intent intentCapture(@NonNull Context context) {
        return intentStart(context).setAction("ACTION_TAKE_SCREENSHOT");
    }

    @NonNull
    public static Intent intentRecord(@NonNull Context context) {
        return intentStart(context).setAction("ACTION_RECORD");
    }

    @NonNull
    public static Intent intentStart(@NonNull Context context) {
        return new Intent(context, ScreenshotTriggersService.class);
    }

    /**
     * Has no action, so onStartCommand takes the empty-action branch and stores these extras.
     */
    @NonNull
    public static Intent intentStartProjection(@NonNull Context context, @NonNull Intent data, int resultCode) {
        return intentStart(context)
                .putExtra("EXTRA_PROJECTION_DATA", data)
                .putExtra("EXTRA_RESULT_CODE", resultCode);
    }

    @NonNull
    public static Intent intentToggleOverlayTrigger(@NonNull Context context) {
        return intentStart(context).setAction("ACTION_TOGGLE_OVERLAY");
    }

    final void startRecording(String reason) {
        // Hands the stored projection token to the recorder service and then stops this service,
        // which runs onDestroy and tears down all triggers.
        if (isProjectionReady()) {
            startService(TelecineService.newIntent(this, resultCode, projectionData));
            stopSelf();
            analytics.logEvent("record", reason);
        } else
            ToastUtils.showShort(this, R.string.unknown_err_plz_restart_service);
    }

    @DebugLog
    final void takeScreenshot(String reason) {
        if (screenshoter != null) {
            if (overlayManager != null) overlayManager.detach();
            if (screenshoter instanceof MediaProjectionScreenshoter) {
                if (isProjectionReady()) {
                    screenshoter.takeScreenshot(reason, projectionData, resultCode);
                } else {
                    ToastUtils.showShort(this, R.string.unknown_err_plz_restart_service);
                    // No capture follows, so onScreenshotTaken will not bring the overlay back.
                    if (handler != null) handler.post(overlayAttachTask);
                }
            } else
                screenshoter.takeScreenshot(reason);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ignore(IgnoreEvent ignoreEvent) {
        // Picks the file with the newest lastModified. The strict comparison keeps the first of
        // equal times and never picks a file whose time is 0. For example, times 100 and 250
        // select the second file.
        File latest = null;
        for (File f : ignoreEvent.files)
            if (f.lastModified() > (latest == null ? 0L : latest.lastModified())) latest = f;
        if (latest != null) latestScreenshotObserver.updateLastSeen(latest);
        Timber.d("ignore=%s among %s", latest, ignoreEvent.files);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is created on the thread running onCreate (the main thread), so delayed
        // captures and overlay attaches run there.
        handler = new Handler();
        // Injection must finish before any injected field below is used.
        DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .screenshotModule(new ScreenshotModule(this))
                .build()
                .inject(this);

        serviceControl.hideNotification();

        latestScreenshotObserver.refreshRegistration();
        if (overlayManager != null) {
            // The listener is set before attach so overlay taps reach this service.
            overlayManager.listener = new OverlayListener();
            overlayManager.attach();
        }
        notificationHandler.refreshNotification();
        if (shakeTrigger != null) shakeTrigger.startShakeDetection();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered through the service held by the receiver; onDestroy unregisters through the
        // same reference.
        screenOnOffReceiver.service.registerReceiver(screenOnOffReceiver, filter);

        analytics = AnalyticsFactory.create(this);
        // Analytics must exist before this runnable is built, because the runnable keeps its own
        // reference.
        delayedCapture = new DelayedCaptureRunnable(this, analytics);
        if (screenshoter != null) screenshoter.setListener(this);

        EventBusUtils.register(this);

        registerPreferenceListener(true);
    }

    @Override
    public void onDestroy() {
        // Undoes the hide done at the start of onCreate.
        serviceControl.showNotification();
        // The field is cleared whether or not it was non-null, because the assignment follows the
        // if statement.
        if (screenshoter != null) screenshoter.destroy(); screenshoter = null;
        registerPreferenceListener(false);
        EventBusUtils.unregister(this);

        if (screenOnOffReceiver != null)
            BroadcastReceiverUtils.unregisterSafely(screenOnOffReceiver.service, screenOnOffReceiver); screenOnOffReceiver = null;

        // With the handler gone, later capture callbacks skip re-attaching the overlay.
        if (handler != null) handler = null;
        latestScreenshotObserver.buttonsComboTrigger.setObserver(null);
        latestScreenshotObserver.registerObserver(false);
        if (overlayManager != null) { overlayManager.destroy(); overlayManager = null; }
        notificationHandler.trigger.setObserver(null);
        notificationHandler.service.stopForeground(true);
        if (shakeTrigger != null) {
            shakeTrigger.trigger.setObserver(null);
            shakeTrigger.shakeDetector.stop();
        }

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {}

    @Override public void onScreenshotTaken(@NonNull Screenshoter.Screenshot screenshot) {
        // A missing image means nothing was saved, so the last-seen marker and post-capture
        // settings are left alone.
        if (screenshot.image != null) {
            latestScreenshotObserver.updateLastSeen(screenshot.image);
            settingsApplier.apply(screenshot);
        } else
            Timber.d("Screenshot=%s wasn't captured. Not applying settings.", ObjectUtils.toString(screenshot));

        // the overlay is detached while capturing, bring it back afterwards
        if (handler != null) handler.post(overlayAttachTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is what a START_STICKY service receives when the system restarts it. That
        // case opens the start activity, and NEW_TASK is required to start an activity from a
        // service context.
        if (intent != null) {
            String action = intent.getAction();
            if (CharSequenceUtils.isEmpty(action)) {
                // The token is stored only if it is not already valid and the capturer uses media
                // projection; otherwise these extras are ignored.
                if ((projectionData == null || resultCode != Activity.RESULT_OK)
                        && screenshoter instanceof MediaProjectionScreenshoter) {
                    projectionData = intent.getParcelableExtra("EXTRA_PROJECTION_DATA");
                    // A missing result code defaults to 0, which is not RESULT_OK, so the check
                    // below throws.
                    resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
                    if (!isProjectionReady()) {
                        throw new IllegalArgumentException(String.format("illegal data=%s resultCode=%d", projectionData, resultCode));
                    }
                }
            } else
                switch (action) {
                    case "ACTION_RECORD":
                        startRecording("notification");
                        break;
                    case "ACTION_TOGGLE_OVERLAY":
                        // Flips the overlay state. Nothing happens if there is no overlay manager,
                        // but the analytics event is still logged.
                        synchronized (lock) {
                            if (overlayManager != null)
                                if (overlayManager.isAttached())
                                    overlayManager.detach(); else overlayManager.attach();
                        }
                        analytics.logEvent("toggled_overlay_from_notification");
                        break;
                    case "ACTION_TAKE_SCREENSHOT":
                        // Reason is set before posting because the runnable reads it only when it
                        // runs, after the delay from screenshot settings.
                        delayedCapture.reason = "notification";
                        if (handler != null)
                            handler.postDelayed(delayedCapture, screenshotSettings.delayMillis()); else
                            Timber.d("handler is null");
                        break;
                    default:
                        // An unknown action is logged as an error but does not stop the service.
                        Timber.e(new RuntimeException(String.format("illegal action=%s passed to service", action)));
                        break;
                }
        } else
            startActivity(startServiceIntentFactory.startIfEnabled(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Asks the system to restart the service after it is killed, which leads to the
        // null-intent case above.
        return START_STICKY;
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Timber.d("%s preference changed", key);
        if (overlayManager != null) {
            // Only the app theme key has an effect: it refreshes the overlay icon colour. Other
            // keys are only logged.
            switch (key) {
                case "screenshot_app_theme":
                    overlayManager.updateIconColor();
                    break;
            }
        }
    }
}
