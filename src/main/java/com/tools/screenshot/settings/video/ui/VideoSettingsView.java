package com.tools.screenshot.settings.video.ui;

/**
 * View of the video settings screen.
 */
public interface VideoSettingsView {
    /**
     * Asks for the camera permission and checks the show-camera preference once it is granted.
     */
    void enableCameraPreferenceWithPermissionCheck();
}
