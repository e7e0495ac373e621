/*
 * Runs image loads behind a storage permission check. If both permissions are held the load runs
 * at once; otherwise it requests them, and the activity must pass the outcome to
 * handlePermissionResult, which matches request code 0 to a URI load and 1 to a directory load.
 * Only the URI load is remembered, in one static slot, so a newer request replaces an older
 * unanswered one.
 */
package com.tools.screenshot.ui.slider;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Isolates methods related to storage permissions.
 */
final class StoragePermissions {
  private static final String[] storagePermissions = new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
  private static final String[] storagePermissionsCheck = new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
  /**
   * Shared across activity instances; it holds the activity only weakly and is cleared after every
   * code 0 result.
   */
  private static GrantableRequest pendingRequest;

  static void loadUriWithPermission(ImageSliderActivity activity, Uri data) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      activity.loadImageFromUri(data);
    } else {
      pendingRequest = new PendingUriRequest(activity, data);
      ActivityCompat.requestPermissions(activity, storagePermissions, 0);
    }
  }

  static void loadDirectoryWithPermission(ImageSliderActivity activity) {
    if (PermissionUtils.hasSelfPermissions(activity, storagePermissionsCheck)) {
      activity.loadParentDirectory();
    } else {
      // Nothing is stored here; a grant for code 1 reloads the parent directory directly.
      ActivityCompat.requestPermissions(activity, storagePermissionsCheck, 1);
    }
  }

  static void handlePermissionResult(ImageSliderActivity activity, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
        if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
          pendingRequest.grant();
        }
        // Cleared whether or not access was granted, so a denied request is not replayed later.
        pendingRequest = null;
        break;
      case 1:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          activity.loadParentDirectory();
        }
        break;
      default:
        break;
    }
  }

  private static final class PendingUriRequest implements GrantableRequest {
    private final WeakReference<ImageSliderActivity> activityRef;
    private final Uri uri;

    private PendingUriRequest(ImageSliderActivity activity, Uri uri) {
      activityRef = new WeakReference<>(activity);
      this.uri = uri;
    }

    @Override
    public void proceed() {
      final ImageSliderActivity activity = activityRef.get();
      // Asks again with the same request code so the answer reaches the code 0 branch.
      if (activity != null) ActivityCompat.requestPermissions(activity, storagePermissions, 0);
    }

    @Override
    public void cancel() {}

    @Override
    public void grant() {
      final ImageSliderActivity activity = activityRef.get();
      if (activity != null) activity.loadImageFromUri(uri);
    }
  }

}
