/*
 * Builds and posts the screenshot feature's notifications: the running service notification, the
 * "screenshot saved" notice, error notices and a start control. Every builder starts from
 * createBaseBuilder, so the small icon and priority follow the current notification-trigger and
 * app settings. Taps and buttons get PendingIntents from PendingIntentFactory. The two service
 * notifications are returned for the caller to post. The others are posted here under fixed ids
 * 102, 103 and 104, so a repeat replaces the earlier one of its kind.
 */
package com.tools.screenshot.ui.notifications;

import ab.utils.NotificationUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.triggers.NotificationTrigger;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.ui.receivers.NotificationActionReceiver;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import hugo.weaving.DebugLog;

import org.apache.commons.io.FilenameUtils;

public class ScreenshotNotificationFactory {

    private final Context context;
    private final NotificationUtils notificationUtils;
    private final boolean canRecord;
    private final NotificationTrigger notificationTrigger;
    private final PendingIntentFactory pendingIntentFactory;
    private final ScreenshotSettings screenshotSettings;
    private final AppSettings appSettings;
    private final boolean isRooted;

    ScreenshotNotificationFactory(Context context, NotificationUtils notificationUtils, NotificationTrigger notificationTrigger, PendingIntentFactory pendingIntentFactory, ScreenshotSettings screenshotSettings, AppSettings appSettings, boolean isRooted, boolean canRecord) {

        // Stores the application context, so the factory does not retain an Activity passed in by
        // its creator.
        context = context.getApplicationContext();
        this.context = context;
        this.notificationUtils = notificationUtils;
        this.pendingIntentFactory = pendingIntentFactory;
        this.screenshotSettings = screenshotSettings;
        this.appSettings = appSettings;
        this.isRooted = isRooted;
        this.canRecord = canRecord;
        this.notificationTrigger = notificationTrigger;
    }

    @Nullable
    public Notification notificationScreenshotService() {
        final NotificationCompat.Builder builder = createBaseBuilder();
        builder.setContentTitle(context.getString(R.string.app_name));

        int text;
        PendingIntent contentIntent;
        NotificationCompat.Action action = null;

        // Read once, because it drives both the tap behaviour and the choice of action button
        // below.
        boolean isNotificationTriggerEnabled = notificationTrigger.isEnabled();
        // Rooted with the trigger enabled, a tap captures through ScreenshotTriggersService and an
        // extra Open button launches the main screen. Otherwise a tap simply opens the main
        // screen.
        if (isRooted && isNotificationTriggerEnabled) {
            text = R.string.click_to_capture;
            contentIntent = pendingIntentFactory.servicePendingIntent(ScreenshotTriggersService.intentCapture(pendingIntentFactory.context));
            action = new NotificationCompat.Action(R.mipmap.ic_stat_action_open_in_new, context.getString(R.string.open), pendingIntentFactory.mainPendingIntent());
        } else {
            text = R.string.is_running;
            contentIntent = pendingIntentFactory.mainPendingIntent();
        }
        builder.setContentText(context.getString(text))
                .setContentIntent(contentIntent);

        // Record replaces the Settings button only when the trigger is enabled and recording is
        // possible.
        if (isNotificationTriggerEnabled && canRecord) {
            builder.addAction(R.drawable.ic_video_cam_black_24dp, context.getString(R.string.record),
                    pendingIntentFactory.servicePendingIntent(ScreenshotTriggersService.intentRecord(pendingIntentFactory.context)));
        } else {
            builder.addAction(R.mipmap.ic_stat_action_settings, context.getString(R.string.settings),
                    pendingIntentFactory.activityPendingIntent(new Intent(pendingIntentFactory.context, SettingsActivity.class)));
        }

        // Added after Record/Settings, so the button order is Record or Settings, then Open if
        // present, then the overlay or stop button. For example, a rooted device with the trigger
        // on, recording possible and overlay toggling on shows Record, Open and Overlay button.
        if (action != null) {
            builder.addAction(action);
        }

        // Either the overlay toggle or a Stop button that uses the toggle intent; never both.
        if (appSettings.toggleOverlayButtonFromNotification()) {
            builder.addAction(R.mipmap.ic_stat_visibility, context.getString(R.string.overlay_button),
                    pendingIntentFactory.servicePendingIntent(ScreenshotTriggersService.intentToggleOverlayTrigger(pendingIntentFactory.context)));
        } else {
            builder.addAction(R.mipmap.ic_stat_navigation_close, context.getString(R.string.stop), pendingIntentFactory.togglePendingIntent());
        }

        // Auto-cancel is off so that tapping to capture does not dismiss the service notification.
        builder.setAutoCancel(false);

        return notificationUtils.buildNullableNotification(builder);
    }

    public void showImageSavedNotification(String filePath) {

        // The text is the file name without folder or extension. Tapping views the containing
        // folder through the path-based Intent.
        NotificationCompat.Builder builder = createBaseBuilder()
                .setContentTitle(context.getString(R.string.screenshot_saved))
                .setContentText(FilenameUtils.getBaseName(filePath))
                .setContentIntent(pendingIntentFactory.activityPendingIntent(pendingIntentFactory.intentFactory.viewFolder(filePath)))
                .addAction(R.mipmap.ic_stat_social_share, context.getString(R.string.share), pendingIntentFactory.broadcastPendingIntent(NotificationActionReceiver.intentShare(filePath, 102)))
                .addAction(R.mipmap.ic_stat_action_delete, context.getString(R.string.delete), pendingIntentFactory.broadcastPendingIntent(NotificationActionReceiver.intentDelete(filePath, 102)))
                .setAutoCancel(true);

        // High priority plus an empty vibration pattern is set only when the heads-up setting is
        // on; otherwise the base priority from appSettings stays.
        if (screenshotSettings.showHeadsUpNotification()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVibrate(new long[0]);
        }

        // Each new save replaces the previous saved-screenshot notification because the id is
        // fixed.
        notificationUtils.show(102, builder);
    }

    public void notifyToRestartOnScreenshotSaveError() {
        final String text = context.getString(R.string.restart_on_screenshot_save_error);
        NotificationCompat.Builder builder = createBaseBuilder()
                .setContentTitle(context.getString(R.string.restart_service))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntentFactory.mainPendingIntent())
                .setAutoCancel(true);

        notificationUtils.show(103, builder);
    }

    @Nullable
    public Notification createServiceControlNotification() {
        // Ongoing and not auto-cancelled, so it stays until the service replaces or removes it.
        // Tapping it goes through the toggle intent.
        NotificationCompat.Builder builder = createBaseBuilder()
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.touch_to_start))
                .setContentIntent(pendingIntentFactory.togglePendingIntent())
                .setAutoCancel(false)
                .setOngoing(true);

        return notificationUtils.buildNullableNotification(builder);
    }

    @DebugLog
    public void notifyExternalStorareIsNotWritable() {
        final String text = context.getString(R.string.external_storage_not_available);
        // The content intent wraps an empty Intent. The auto-cancel set below dismisses the
        // notification when it is tapped.
        final PendingIntent contentIntent = pendingIntentFactory.broadcastPendingIntent(new Intent());
        final NotificationCompat.Builder builder = createBaseBuilder()
                .setContentTitle(context.getString(R.string.failed_to_save_image))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        notificationUtils.show(104, builder);
    }

    private NotificationCompat.Builder createBaseBuilder() {
        // When the trigger asks to hide the icon, a transparent variant is used. Every
        // notification here shares this choice and the priority from appSettings.
        int icon = notificationTrigger.shouldHideNotificationIcon() ? R.mipmap.ic_stat_image_camera_transparent : R.mipmap.ic_stat_image_camera;
        return new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setPriority(appSettings.notificationPriority());
    }
}
