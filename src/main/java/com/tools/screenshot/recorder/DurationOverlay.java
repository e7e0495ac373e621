/*
 * Shows how long recording has run in an overlay whose view is a single TextView, positioned by
 * its own pair of preference keys. attach creates a Handler and posts updateRunnable, which shows
 * the elapsed seconds and reposts itself once a second. pause, finishTicking and detach stop the
 * loop through the paused and stopped flags and by removing the callback.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.utils.TimeUtils;

import java.util.concurrent.TimeUnit;

final class DurationOverlay extends AbstractOverlayManager {

    /**
     * Seconds shown by the next tick; neither detach nor pause resets it, so resuming continues
     * the count.
     */
    private long elapsedSeconds = 0;
    /**
     * Set by finishTicking and never cleared here, so once set no later tick updates the text.
     */
    boolean stopped = false;
    /** While set, ticks neither count nor reschedule; resuming clears it and posts a tick. */
    boolean paused = false;
    @Nullable Handler handler;
    @Nullable TextView durationView;

    DurationOverlay(
            Service service,
            WindowViewManager windowViewManager,
            MiscNotificationFactory miscNotificationFactory
    ) {
        super(service, windowViewManager, miscNotificationFactory);
    }

    @NonNull@Override
    protected final View createView(Context context) {
        View view = View.inflate(context, R.layout.view_overlay_recording_duration, null);


        durationView = (TextView) view;
        return view;
    }

    @Override
    public final void attach() {
        super.attach();

        if (durationView != null) {
            // The Handler binds to the looper of the thread calling attach, and it is created only
            // when createView has already set durationView.
            handler = new Handler();
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void detach() {
        finishTicking();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
        super.detach();
    }

    final Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            if (stopped || paused) {
                return;
            }

            if (durationView != null) {
                // The post-increment shows the current count before adding one, so the first tick
                // shows zero seconds and the next, a second later, shows one.
                String elapsedString = TimeUtils.formatDuration(elapsedSeconds++, TimeUnit.SECONDS);
                durationView.setText(elapsedString);

                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            }
        }
    };

    /** Stops counting until the service clears paused and posts updateRunnable again. */
    final void pause() {
        paused = true;
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
    }

    public final void finishTicking() {
        stopped = true;
        // postInvalidate requests a redraw from any thread, so the last shown duration is
        // repainted.
        if (durationView != null) {
            durationView.postInvalidate();
        }
    }

    @NonNull
    @Override
    protected final String keyPosX() {
        return "pref_x_pos_rec_duration";
    }

    @NonNull
    @Override
    protected final String keyPosY() {
        return "pref_y_pos_rec_duration";
    }
}
