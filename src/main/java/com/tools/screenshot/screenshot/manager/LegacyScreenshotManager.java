package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manager for devices before Lollipop that capture through root: no consent is needed, so the
 * service starts right away.
 */
class LegacyScreenshotManager extends BaseScreenshotManager {

    LegacyScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
