/*
 * Keeps an IntentService in the foreground with the screenshot-service notification, and rebuilds
 * that notification when the notification trigger reports a change. The constructor registers an
 * observer on the trigger. Hide-icon changes and status changes both call refreshNotification,
 * which asks the factory for a fresh notification and posts it again.
 */
package com.tools.screenshot.triggers;

import android.app.IntentService;
import android.app.Notification;

import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import timber.log.Timber;

public final class NotificationForegroundController {
  final IntentService service;
  private final ScreenshotNotificationFactory notificationFactory;
  final NotificationTrigger trigger;

  NotificationForegroundController(IntentService service,
      ScreenshotNotificationFactory notificationFactory, NotificationTrigger trigger) {
    this.service = service;
    this.notificationFactory = notificationFactory;
    this.trigger = trigger;

    this.trigger.setObserver(new NotificationTriggerObserver() {

      @Override public final void onHideIconStatusChanged(boolean hideIcon) {
        refreshNotification();
      }

      @Override public final void onStatusChanged(boolean enabled) {
        refreshNotification();
      }
    });
  }

  final void refreshNotification() {
    Notification notification = this.notificationFactory.notificationScreenshotService();
    if (notification != null) {
      // Calling startForeground again with the same id, 302, replaces the posted notification
      // instead of adding a second one.
      this.service.startForeground(302, notification);
    } else {
      // A null notification is only logged, and startForeground is not called.
      Timber.e("Notification is null");
    }
  }
}
