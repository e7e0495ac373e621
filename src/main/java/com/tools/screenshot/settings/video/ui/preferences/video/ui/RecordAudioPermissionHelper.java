/*
 * Runs a function behind the record-audio runtime permission: if the permission is already held
 * the function runs at once, otherwise the system is asked and the request is parked in a static
 * field until the activity forwards the result. Request code 7 links the ask in requestRecordAudio
 * to handlePermissionResult. Only one request can wait at a time, since a new ask overwrites the
 * field.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RecordAudioPermissionHelper {

  private static final String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
  /**
   * Cleared after every result for code 7, so a later grant cannot rerun an old function.
   */
  private static GrantableRequest pendingRequest;

  static void requestRecordAudio(VideoSettingsActivity target, Function function) {
    if (PermissionUtils.hasSelfPermissions(target, permissions)) {
      VideoSettingsActivity.runWithRecordAudioPermission(function);
    } else {
      pendingRequest = new PendingRecordAudioRequest(target, function);
      ActivityCompat.requestPermissions(target, permissions, 7);
    }
  }

  static void handlePermissionResult(int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 7:
        // The function runs only if every requested permission was granted and a request is still
        // waiting; on denial it is dropped.
        if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest!=null) {
          pendingRequest.grant();
        }
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  private static final class PendingRecordAudioRequest implements GrantableRequest {
    /**
     * Weak so the parked request does not keep a destroyed activity alive; proceed and grant do
     * nothing once it is gone.
     */
    private final WeakReference<VideoSettingsActivity> activityRef;
    private final Function function;

    private PendingRecordAudioRequest(VideoSettingsActivity activity, Function function) {
      activityRef = new WeakReference<>(activity);
      this.function = function;
    }

    @Override
    public final void proceed() {
      VideoSettingsActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      ActivityCompat.requestPermissions(activity, permissions, 7);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void grant() {
      VideoSettingsActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      VideoSettingsActivity.runWithRecordAudioPermission(function);
    }
  }
}
