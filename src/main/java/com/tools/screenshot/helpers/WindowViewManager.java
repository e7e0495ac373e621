/*
 * Wraps the WindowManager to add and remove overlay views, logging failures instead of throwing
 * them. addView removes the view first, then adds it. A missing overlay permission posts a
 * notification, and a bad window token triggers one retry with the application panel type.
 */
package com.tools.screenshot.helpers;

import android.app.Notification;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

public class WindowViewManager {

    private final WindowManager windowManager;

    final MiscNotificationFactory notificationFactory;

    WindowViewManager(WindowManager windowManager,
                      MiscNotificationFactory notificationFactory) {
        this.windowManager = windowManager;
        this.notificationFactory = notificationFactory;
    }

    /**
     * Add a new view to window manager.
     *
     * @param view   the view to be added
     * @param params the layout params
     */
    public boolean addView(View view, WindowManager.LayoutParams params) {
        boolean result = false;
        // Removing first lets a view that is already attached be added again without failing.
        remove(view);
        try {
            windowManager.addView(view, params);
            result = true;
        } catch (SecurityException e) {
            if (!PermissionUtils.canDrawOverlays(view.getContext())) {
                Notification notification = notificationFactory.createMissingOverlayPermissionNotification();
                // Posted under the fixed id 301, so repeated failures replace one notification
                // rather than stacking.
                NotificationManagerCompat.from(view.getContext()).notify(301, notification);
            } else {
                Timber.e(e);
            }
        } catch (WindowManager.BadTokenException e) {
            // tried is true when the params already use the panel type, which ends the recursion
            // below after one retry. A first BadTokenException switches the type and adds the
            // show-when-locked flag; a second one only logs.
            boolean tried = params.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            if (!tried) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                params.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            }
            String message = String.format("Tried app panel type=%b", tried);
            Timber.e(new RuntimeException(message, e));
            if (!tried) {
                // The params are changed in place, so the caller's object keeps the panel type
                // afterwards.
                result = addView(view, params);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return result;
    }

    /**
     * Remove the view from window manager.
     *
     * @param view the view to be removed
     */
    public boolean remove(View view) {
        try {
            windowManager.removeView(view);
            return true;
        } catch (IllegalArgumentException e) {
            // Expected when the view is not attached, which is routine because addView calls
            // remove first; hence debug level.
            Timber.d(e);
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full display size, without subtracting system decoration.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
