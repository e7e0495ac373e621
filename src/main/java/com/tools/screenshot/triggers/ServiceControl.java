/*
 * Posts or removes one status notification, always under the same id, so a second post replaces
 * the first and cancel removes it. Whether it appears depends on a boolean preference and on the
 * screenshot manager being off.
 */
package com.tools.screenshot.triggers;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceControl {
    private final Context context;
    private final ScreenshotNotificationFactory notificationFactory;
    private final ScreenshotManager screenshotManager;

    final SharedPreferences sharedPreferences;

    @Inject
    ServiceControl(Context context,
                   SharedPreferences sharedPreferences,
                   ScreenshotNotificationFactory notificationFactory,
                   ScreenshotManager screenshotManager) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.notificationFactory = notificationFactory;
        this.screenshotManager = screenshotManager;
    }

    /**
     * Posts only when screenshotting is not enabled and the "service.control" preference is true.
     * In every other case it does nothing, leaving any notification already posted in place.
     */
    final void showNotification() {
        // don't show notification when screenshotting is enabled
        if (!screenshotManager.isEnabled()) {
            if (isServiceControlEnabled()) {
                Notification notification = notificationFactory.createServiceControlNotification();
                NotificationManagerCompat.from(context)
                        .notify(303, notification);
            }
        }
    }

    /**
     * Cancels without checking any state, using the same id as showNotification.
     */
    final void hideNotification() {
        NotificationManagerCompat.from(context)
                .cancel(303);
    }

    /**
     * Defaults to false, so the notification stays off until the preference has been written as
     * true.
     */
    final boolean isServiceControlEnabled() {
        return sharedPreferences.getBoolean("service.control", false);
    }
}
