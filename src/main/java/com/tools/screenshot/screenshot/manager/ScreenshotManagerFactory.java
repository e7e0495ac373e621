/*
 * Holds the context, device configuration and preferences that ScreenshotManagerModule reads
 * through package-private fields when it picks and builds a ScreenshotManager.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.main.DeviceConfig;

import javax.inject.Inject;

public class ScreenshotManagerFactory {


    Context context;

    DeviceConfig deviceConfig;

    SharedPreferences preferences;

        @Inject
        ScreenshotManagerFactory(Context context, DeviceConfig deviceConfig, SharedPreferences preferences) {
                this.deviceConfig = deviceConfig;
                this.context = context;
                this.preferences = preferences;
        }
}
