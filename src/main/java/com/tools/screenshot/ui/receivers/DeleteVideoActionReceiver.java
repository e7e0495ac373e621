/*
 * Handles the delete action from a video notification. It cancels that notification, asks the
 * video action handler to delete the video asynchronously and logs a delete event.
 * intentDeleteVideo builds the explicit intent that carries the video URI as data and the
 * notification id as an extra.
 */
package com.tools.screenshot.ui.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

/**
 * This Receiver captures the delete action from a video notification
 */
public final class DeleteVideoActionReceiver extends BroadcastReceiver {

    /**
     * Return the intent to launch this receiver
     */
    @Nullable public static Intent intentDeleteVideo(Context context, Uri videoUri, int notificationId) {
        // Null is returned when either the context or the URI is missing, so callers must handle a
        // null intent.
        Intent intent = null;

        if (context != null && videoUri != null) {
            intent = new Intent(context, DeleteVideoActionReceiver.class);
            intent.setData(videoUri);
            intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        }

        return intent;
    }

    @Override public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The key must match the one written in intentDeleteVideo. -1 is the fallback when the
        // extra is absent.
        int notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);

        assert nm != null;
        nm.cancel(notificationId);

        Uri videoUri = intent.getData();

        // Builds the app component for each broadcast to reach the video action handler.
        AppComponent component = AppComponentFactory.create(context);
        component.videoActionHandler().deleteAsync(videoUri);

        AnalyticsFactory.create(context).logEvent("delete", "video");
    }
}
