/*
 * Carries out the service toggle for the widget activity and turns the manager's start and stop
 * callbacks into view updates and analytics events. After each result it either keeps the screen
 * open because a native ad is showing, or posts a delayed exit through ExitHandler. State is
 * shared with the activity and BillingConfigObserver through package-private fields.
 */
package com.tools.screenshot.widget;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ToggleScreenshotServiceActivityPresenter implements ScreenshotManager.Listener {
    @Inject
    ScreenshotManager screenshotManager;
    /**
     * Null for premium users and after the activity's onDestroy.
     */
    @Nullable
    NativeAd nativeAd;

    /**
     * Set by the activity right after construction; notifyServiceStateChanged needs it when no ad
     * is loaded.
     */
    ExitHandler handler;
    /**
     * Weak, so the presenter, its handler and the manager holding it as listener do not keep a
     * finished activity alive.
     */
    final WeakReference<ToggleScreenshotServiceView> viewReference;
    private final Analytics analytics;

    ToggleScreenshotServiceActivityPresenter(ToggleScreenshotServiceView view, Analytics analytics) {
        this.viewReference = new WeakReference<ToggleScreenshotServiceView>(view);
        this.analytics = analytics;
    }

    private void notifyServiceStateChanged(boolean startService, boolean succeeded) {
        ToggleScreenshotServiceView view = viewReference.get();
        if (view != null) {
            view.hideProgressBar();
            if (startService) {
                if (succeeded) {
                    view.onServiceStarted();
                    analytics.logScreenshotServiceStartedEvent("widget");
                } else {
                    view.onServiceStartFailed();
                    analytics.logEvent("service_start_failed");
                }
            } else {
                if (succeeded) {
                    view.onServiceStopped();
                    analytics.logScreenshotServiceStoppedEvent("widget");
                } else {
                    view.onServiceStopFailed();
                    analytics.logEvent("service_stop_failed");
                }
            }

            boolean adLoaded = nativeAd != null && nativeAd.isAdLoaded();
            // Example: a premium user has no ad, so the screen closes 500 ms after the result,
            // while a loaded ad keeps it open.
            if (!adLoaded) {
                handler.sendEmptyMessageDelayed(0, 500L);
            }
        }
    }

    /**
     * Flips the current state; with no running service this starts it.
     */
    final void toggleScreenshotService() {
        if (screenshotManager.isEnabled()) {
            screenshotManager.stop();
        } else {
            screenshotManager.start();
        }
    }

    @Override
    public void onStart(boolean isSucceeded) {
        notifyServiceStateChanged(true, isSucceeded);
    }

    @Override
    public void onStop(boolean isSucceeded) {
        notifyServiceStateChanged(false, isSucceeded);
    }

    /**
     * Static with its own weak reference so queued messages do not pin the view; message what 0
     * asks the view to exit.
     */
    static final class ExitHandler extends Handler {
        private final WeakReference<ToggleScreenshotServiceView> viewReference;

        ExitHandler(WeakReference<ToggleScreenshotServiceView> viewReference) {
            this.viewReference = viewReference;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (viewReference.get() != null) {
                        viewReference.get().exit();
                    }
                    break;

                default:
                    // Do nothing.
                    break;
            }
        }
    }
}
