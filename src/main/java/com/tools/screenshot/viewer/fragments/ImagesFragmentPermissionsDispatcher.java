/*
 * Gates image loading on both storage permissions. A check either loads at once or asks the
 * system, and the fragment's permission result is routed back here so that the load runs on a
 * grant.
 */
package com.tools.screenshot.viewer.fragments;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs {@link ImagesFragment#loadImages()} once storage access is granted (PermissionsDispatcher
 * shape, written by hand).
 */
final class ImagesFragmentPermissionsDispatcher {
  private static final int REQUEST_LOADIMAGES = 0;

  private static final String[] PERMISSION_LOADIMAGES = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private ImagesFragmentPermissionsDispatcher() {
  }

  static void loadImagesWithCheck(ImagesFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOADIMAGES)) {
      target.loadImages();
    } else {
      target.requestPermissions(PERMISSION_LOADIMAGES, REQUEST_LOADIMAGES);
    }
  }

  static void onRequestPermissionsResult(ImagesFragment target, int requestCode,
      int[] grantResults) {
    // Request codes other than 0 belong to other requests and are ignored.
    switch (requestCode) {
      case REQUEST_LOADIMAGES:
      // If any permission is denied, nothing loads, and no rationale or retry follows.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadImages();
      }
      break;
      default:
      break;
    }
  }
}
