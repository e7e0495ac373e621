/*
 * Holds the activity's injected CameraViewWrapper and a weak reference to its CameraSettingsView,
 * so the presenter does not keep the activity reachable.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.support.annotation.NonNull;

import com.tools.screenshot.camera.CameraViewWrapper;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class CameraSettingsActivityPresenter {

    @Inject
    CameraViewWrapper cameraViewWrapper;

    final WeakReference<CameraSettingsView> activityRef;

    CameraSettingsActivityPresenter(@NonNull CameraSettingsView view) {
        activityRef = new WeakReference<>(view);
    }
}
