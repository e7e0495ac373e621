/*
 * Makes image loading depend on read and write external storage permissions. checkPermissions
 * loads the images at once if both permissions are held and otherwise requests them.
 * handlePermissionResult loads the images once the answer grants them.
 */
package com.tools.screenshot.viewer.fragments;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {
  private final static String[] storagePermissions = new String[]{
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  static void checkPermissions(ImagesFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
      fragment.loadImages();
    } else {
      // Request code 2 must match the case in handlePermissionResult, which ignores results with
      // any other code.
      fragment.requestPermissions(storagePermissions, 2);
    }
  }

  static void handlePermissionResult(ImagesFragment fragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 2:
        // If the permissions are denied, nothing is loaded and no new request is made here.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          fragment.loadImages();
        }
        break;
      default:
        break;
    }
  }
}
