package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

/**
 * View of the camera settings screen.
 */
public interface CameraSettingsView {
    void showSettings();
}
