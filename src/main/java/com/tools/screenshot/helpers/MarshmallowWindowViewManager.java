/*
 * WindowViewManager for Marshmallow and later that adds a window view only when the app may draw
 * overlays. Without that permission it posts a missing-permission notification and reports the
 * view as not added. The stored context is used both for the permission check and for the
 * notification manager.
 */
package com.tools.screenshot.helpers;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import permissions.dispatcher.PermissionUtils;

/**
 * WindowViewManager for Marshmallow and above which checks for the overlay permission
 */
public class MarshmallowWindowViewManager extends WindowViewManager {
  private final Context context;

  /* package */ MarshmallowWindowViewManager(Context context, WindowManager windowManager,
                                             MiscNotificationFactory notificationFactory) {
    super(windowManager, notificationFactory);
    this.context = context;
  }

  @Override public boolean addView(View view, WindowManager.LayoutParams params) {
    boolean viewAdded;
    // The permission is checked on every call, so a permission granted later takes effect on the
    // next addView without rebuilding the manager.
    if (PermissionUtils.canDrawOverlays(context)) {
      viewAdded = super.addView(view, params);
    } else {
      Notification notification = notificationFactory
          .createMissingOverlayPermissionNotification();
      // All missing-permission notifications are posted with the same id, 301, so each new one
      // replaces the one before instead of stacking.
      NotificationManagerCompat.from(context)
          .notify(301, notification);
      viewAdded = false;
    }

    return viewAdded;
  }
}
