/*
 * Supplies SafeVibrator's doVibrate step on API 26 and up by sending one pulse of the requested
 * length at the device's default amplitude, which needs the VIBRATE permission.
 */
package ab.utils;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.annotation.RequiresPermission;

@RequiresApi(api = Build.VERSION_CODES.O)
final class OneShotVibrator extends SafeVibrator {

  OneShotVibrator(Vibrator vibrator) {
    super(vibrator);
  }

  @RequiresPermission("android.permission.VIBRATE") @Override final void doVibrate(Vibrator vibrator,
      long milliseconds) {
    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
  }
}
