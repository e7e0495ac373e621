/*
 * Vibrates for the given number of milliseconds on devices that report a vibrator, and only logs
 * on devices without one.
 */
package ab.utils;

import android.Manifest;
import android.os.Vibrator;
import android.support.annotation.RequiresPermission;

import timber.log.Timber;

public class SafeVibrator {
    private final Vibrator vibrator;

    SafeVibrator(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    void doVibrate(Vibrator vibrator, long milliseconds) {
        vibrator.vibrate(milliseconds);
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public void vibrate(long milliseconds) {
        if (vibrator.hasVibrator()) {
            doVibrate(vibrator, milliseconds);
        } else {
            Timber.i("Device does not have a vibrator!");
        }
    }
}
