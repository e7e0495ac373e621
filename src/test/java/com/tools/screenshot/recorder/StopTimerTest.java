package com.tools.screenshot.recorder;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stop timer counts only ticks while not paused and tells its listener once, on the main
 * thread. The ticks are run by hand here instead of on the service's scheduled executor.
 */
@RunWith(RobolectricTestRunner.class)
public class StopTimerTest {

    /** Any service will do: the timer only takes its main looper. */
    public static class HostService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private int finishes;

    private void tick(StopTimer timer, int times) {
        for (int i = 0; i < times; i++) {
            timer.tickRunnable.run();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void finishesAfterTheStopTimeNotCountingPausedTicks() {
        StopTimer timer = new StopTimer(3, Robolectric.setupService(HostService.class),
                () -> finishes++);
        tick(timer, 2);
        timer.paused = true;
        tick(timer, 5);
        timer.paused = false;
        tick(timer, 1);
        assertEquals(0, finishes);

        tick(timer, 1);
        assertEquals(1, finishes);
        tick(timer, 3);
        assertEquals(1, finishes);
    }

    @Test
    public void cancelDropsAFinishNotYetDelivered() {
        StopTimer timer = new StopTimer(0, Robolectric.setupService(HostService.class),
                () -> finishes++);
        timer.tickRunnable.run();
        timer.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, finishes);
    }
}
