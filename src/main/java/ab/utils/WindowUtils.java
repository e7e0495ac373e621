/*
 * Tints or hides a Window's status bar, and does nothing when the window is null or the platform
 * is too old.
 */
package ab.utils;

import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.Window;

public final class WindowUtils {
  private WindowUtils() {
  }

  public static void setStatusBarColor(Window window, @ColorInt int color) {
    if ((window != null) && VersionUtils.isLollipopOrAbove()) {
      window.setStatusBarColor(color);
    }
  }

  public static void setTranslucentStatusBar(Window window) {
    // LAYOUT_STABLE keeps content insets fixed while FULLSCREEN hides the status bar; both flags
    // need API 16.
    if ((window != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
      window.getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
  }
}
