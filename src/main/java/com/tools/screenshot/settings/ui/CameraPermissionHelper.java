/*
 * Runs an action that needs the camera, either at once when the permission is already held or
 * after the user grants it. When the permission is missing, the action is parked in a single
 * static pending request and the system permission prompt is shown. The activity then routes the
 * result to onPermissionResult, which runs the parked action only if every result is granted and
 * clears it either way. Only one request can wait at a time, so a second request before the answer
 * replaces the first.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {
    /**
     * Request code that ties the system result back to this helper; results with other codes are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 3;
    private static final String[] CAMERA_PERMISSIONS = new String[] {Manifest.permission.CAMERA};
    private static GrantableRequest pendingRequest;

    static void requestCameraPermission(SettingsActivity activity,
                                        Function permissionGrantedFunction) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.performCameraAction(permissionGrantedFunction);
        } else {
            pendingRequest = new CameraPermissionRequest(activity, permissionGrantedFunction);
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void onPermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA: {
                if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                    pendingRequest.grant();
                }
                // Cleared on every camera result, granted or not, so a parked action runs at most
                // once.
                pendingRequest = null;
                break;
            }
        }
    }

    private static final class CameraPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending request does not keep a finished activity in memory; once it is
         * collected, proceed and grant do nothing.
         */
        private final WeakReference<SettingsActivity> activityRef;
        private final Function function;

        private CameraPermissionRequest(SettingsActivity activity, Function function) {
            this.activityRef = new WeakReference<>(activity);
            this.function = function;
        }

        /**
         * Repeats the system prompt with the same request code, so its answer reaches
         * onPermissionResult like the first one.
         */
        @Override
        public final void proceed() {
            final SettingsActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
            }
        }

        @Override
        public final void cancel() {
            // do nothing
        }

        @Override
        public final void grant() {
            final SettingsActivity activity = activityRef.get();
            if (activity != null) {
                // performCameraAction itself checks that the activity is still active before
                // running the function.
                activity.performCameraAction(function);
            }
        }
    }
}
