/*
 * Gates screenshotting in StartServiceActivity on the write-storage permission. If the permission
 * is held, screenshotting starts at once; otherwise it is requested with code 4. When the result
 * arrives, screenshotting starts if the permission was granted, and the screenshot manager is
 * stopped if it was denied.
 */
package com.tools.screenshot.triggers;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartServicePermissionHelper {

  private static final String[] permissions =
      new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static void requestStoragePermission(StartServiceActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
      activity.beginScreenshotting();
    } else {
      ActivityCompat.requestPermissions(activity, permissions, 4);
    }
  }

  static void handlePermissionResult(StartServiceActivity activity, int requestCode,
      int[] grantResults) {
    switch(requestCode) {
      case 4:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.beginScreenshotting();
          return;
        }
        // Reached only on denial, because a grant returns early; other request codes skip this
        // switch entirely.
        activity.screenshotManager.stop();
        break;
    }
  }
}
