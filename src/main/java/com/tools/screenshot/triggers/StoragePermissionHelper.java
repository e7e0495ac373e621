/*
 * Gates the fragment's screenshot service on both read and write storage permissions. If both are
 * held, the service starts at once; otherwise they are requested with code 6. The service starts
 * only if all the permissions are granted, and a denial does nothing.
 */
package com.tools.screenshot.triggers;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

  private static final String[] permissions = new String[] {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static void requestStoragePermission(TriggersFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
      fragment.startScreenshotServiceWithPermission();
    } else {
      fragment.requestPermissions(permissions, 6);
    }
  }

  static void handlePermissionResult(TriggersFragment fragment, int requestCode,
      int[] grantResults) {
    switch(requestCode) {
      case 6:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.startScreenshotServiceWithPermission();
        }
        break;
    }
  }
}
