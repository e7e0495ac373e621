package com.tools.screenshot.widget;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for storage permission before {@link ToggleScreenshotServiceActivity#toggleService(boolean)}
 * runs.
 */
final class ToggleScreenshotServicePermissions {
  private static final String[] permissions = new String[] {WRITE_EXTERNAL_STORAGE};
  /**
   * The argument of the toggle waiting for the answer to request code 0.
   */
  private static boolean pendingStart;

  static void toggleServiceWithPermissionCheck(ToggleScreenshotServiceActivity activity, boolean start) {
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
      activity.toggleService(start);
    } else {
      pendingStart = start;
      ActivityCompat.requestPermissions(activity, permissions, 0);
    }
  }

  /**
   * A denial leaves the service as it is.
   */
  static void onRequestPermissionsResult(ToggleScreenshotServiceActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.toggleService(pendingStart);
        }
        break;
      default:
        break;
    }
  }

  private ToggleScreenshotServicePermissions() {}
}
