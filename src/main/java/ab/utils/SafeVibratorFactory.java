package ab.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Builds the vibrator for this platform: a one-shot VibrationEffect on O and above.
 */
public final class SafeVibratorFactory {
    private SafeVibratorFactory() {
    }

    public static SafeVibrator create(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return VersionUtils.isOOrAbove() ? new OneShotVibrator(vibrator) : new SafeVibrator(vibrator);
    }
}
