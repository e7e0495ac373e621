package com.tools.screenshot.main;

import ab.utils.VersionUtils;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * What the device can do: both screenshots and screen recording go through MediaProjection,
 * which Lollipop (API 21) brought.
 */
public class DeviceConfig {

    /**
     * The graph hands in the preferences; nothing stored there changes the answers.
     */
    @Inject
    public DeviceConfig(SharedPreferences sharedPreferences) {
    }

    public boolean canCapture() {
        return VersionUtils.isLollipopOrAbove();
    }

    public boolean canRecord() {
        return VersionUtils.isLollipopOrAbove();
    }
}
