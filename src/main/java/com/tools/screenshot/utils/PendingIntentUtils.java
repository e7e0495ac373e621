package com.tools.screenshot.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.widget.ToggleScreenshotIntentFactory_Factory;

/**
 * PendingIntents handed to other processes.
 */
public final class PendingIntentUtils {
    private PendingIntentUtils() {
    }

    /**
     * What a click on the home-screen widget does: open the activity that toggles the screenshot
     * service, the same one the notification and the tile open.
     */
    public static PendingIntent getAppWidgetPendingIntent(Context context) {
        Intent intent = ToggleScreenshotIntentFactory_Factory.newToggleScreenshotIntentFactory()
                .toggle(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
