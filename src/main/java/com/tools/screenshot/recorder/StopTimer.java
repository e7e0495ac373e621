package com.tools.screenshot.recorder;

import android.app.Service;
import android.os.Handler;
import android.support.annotation.Nullable;

import java.util.concurrent.ScheduledExecutorService;

import timber.log.Timber;

/**
 * Counts down the stop time of a recording, one second for every tick of {@link #tickRunnable}
 * that runs while not paused, and then tells the listener on the service's main thread. The
 * service schedules the ticks on {@link #executor} once recording has started.
 */
final class StopTimer {

    interface StopTimerListener {
        void onStopTimerFinish();
    }

    private final Handler mainHandler;
    private final StopTimerListener listener;
    private int remainingSecs;

    /** Set by the service on pause and resume; read on the executor's thread. */
    volatile boolean paused = false;

    @Nullable ScheduledExecutorService executor;

    /**
     * The first tick runs at once, so with 3 seconds the ticks at 0, 1 and 2 s count down and the
     * one at 3 s finishes. Ticks while paused do not count.
     */
    final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (paused || remainingSecs < 0) {
                return;
            }
            if (remainingSecs-- > 0) {
                return;
            }
            Timber.d("stop timer finished");
            cancel();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStopTimerFinish();
                }
            });
        }
    };

    StopTimer(int secs, Service service, StopTimerListener listener) {
        this.remainingSecs = secs;
        this.mainHandler = new Handler(service.getMainLooper());
        this.listener = listener;
    }

    /** Stops the ticking; a finish that is already posted is dropped too. */
    void cancel() {
        if (executor != null) {
            executor.shutdownNow();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }
}
