package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

/**
 * View of the camera settings fragment: receives the camera changes to apply to the preview.
 */
public interface GestureTouchListener {
    void updateCameraFacing(int facing);

    void updateCameraOpacity(int opacityPercentage);

    void updateCameraSize(int size);
}
