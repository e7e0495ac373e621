/*
 * Shows long or short toasts from either a string resource id or a plain string.
 */
package ab.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
  private ToastUtils() {
  }

  public static void showLong(Context context, @StringRes int message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Null or empty text is skipped rather than shown as a blank toast; the resource-id overloads
   * make no such check.
   */
  public static void showLong(Context context, @NonNull String message) {
    if (!TextUtils.isEmpty(message)) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  public static void showShort(Context context, @StringRes int message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Uses the same empty-text check as showLong(String).
   */
  public static void showShort(Context context, String message) {
    if (!TextUtils.isEmpty(message)) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
  }
}
