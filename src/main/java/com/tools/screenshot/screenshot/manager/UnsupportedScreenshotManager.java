package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manager for devices that cannot capture: starting never starts the service and reports failure.
 */
class UnsupportedScreenshotManager extends BaseScreenshotManager {

    UnsupportedScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }

    @Override
    public void start() {
        onServiceStart(false);
    }
}
