/*
 * Builds three warning notifications: missing overlay permission, camera unavailable and missing
 * storage permission. Each one decodes the same warning icon into the large-icon bitmap and puts
 * its message in both the content text and an expanded BigTextStyle. Each is also auto-cancelled.
 * The two permission notifications share one PendingIntent between the tap target and an action
 * button, built through PendingIntentFactory from that factory's own context field.
 */
package com.tools.screenshot.ui.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;

public class MiscNotificationFactory {

    private final Context context;
    private final PendingIntentFactory pendingIntentProvider;

    MiscNotificationFactory(Context context, PendingIntentFactory pendingIntentProvider) {
        // Keeping the application context means this object, held as a singleton by
        // NotificationModule, does not keep a reference to whatever component context the caller
        // passed in.
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
    }

    /**
     * Tapping the notification or its action button fires the same PendingIntent, which opens the
     * overlay permission screen for this package.
     */
    @NonNull
    public Notification createMissingOverlayPermissionNotification() {

        final int iconId = R.drawable.ic_warning_white_24dp;
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);

        final String shortText = context.getString(R.string.app_needs_overlay_permission);

        // opens the system screen where the user can grant the overlay permission to this app
        final Intent overlayIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The package: URI narrows the settings screen to this app. The package name is read from
        // the PendingIntentFactory's context, not from this class's own context field.
        overlayIntent.setData(Uri.parse("package:" + pendingIntentProvider.context.getPackageName()));
        final PendingIntent permissionScreenIntent =
                PendingIntentFactory.newActivityPendingIntent(pendingIntentProvider.context, overlayIntent);

        // setAutoCancel removes the notification once the user taps it.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(iconId)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.missing_permission))
                .setContentText(shortText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(shortText))
                .setContentIntent(permissionScreenIntent)
                .addAction(
                        R.drawable.ic_touch_black_24dp,
                        context.getString(R.string.grant_overlay_permission), permissionScreenIntent
                )
                .setAutoCancel(true)
                .build();
    }

    /**
     * Informational only: unlike the two permission notifications, no content intent or action
     * button is attached.
     */
    @NonNull
    public Notification createCameraNotAccessibleNotification() {

        final int iconId = R.drawable.ic_warning_white_24dp;
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);

        final String longText = context.getString(R.string.could_not_start_camera);

        return new NotificationCompat.Builder(context)
                .setSmallIcon(iconId)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.camera_seems_busy))
                .setContentText(longText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(longText))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Both the tap and the action button fire a PendingIntent wrapping
     * intentFactory.openAppInfo(), rather than a dedicated permission action as in the overlay
     * case.
     */
    public Notification createMissingStoragePermissionNotification() {
        final int iconId = R.drawable.ic_warning_white_24dp;
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);

        final String shortText = context.getString(R.string.app_needs_storage_permission);
        final PendingIntent permissionScreenIntent = PendingIntentFactory.newActivityPendingIntent(
                pendingIntentProvider.context, pendingIntentProvider.intentFactory.openAppInfo());

        return new NotificationCompat.Builder(context)
                .setSmallIcon(iconId)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.missing_permission))
                .setContentText(shortText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(shortText))
                .setContentIntent(permissionScreenIntent)
                .addAction(
                        R.drawable.ic_touch_black_24dp,
                        context.getString(R.string.grant_permission), permissionScreenIntent
                )
                .setAutoCancel(true)
                .build();

    }
}
