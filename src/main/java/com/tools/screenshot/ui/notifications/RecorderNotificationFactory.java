/*
 * Builds the notifications for the screen recorder. These are the plain status and error
 * notifications, a custom-layout control bar and the "recording saved" notification. The control
 * bar and most other tap targets come from PendingIntentFactory, using the IntentFactory it
 * exposes. Most methods return a possibly null Notification for the caller to post. The
 * saved-recording method instead posts its notification itself and may repost it once a thumbnail
 * bitmap has loaded asynchronously. The optional listener is told when that posting is finished.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.utils.NotificationUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.ui.receivers.DeleteVideoActionReceiver;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.utils.IntentUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecorderNotificationFactory {

    private final Context appContext;
    private final PendingIntentFactory pendingIntentFactory;
    final NotificationUtils notificationUtils;
    /**
     * Loads a bitmap for a video Uri; it is reconfigured with a new model and listener on every
     * call to showRecordingSavedNotification.
     */
    private final Command<Uri, Void, Bitmap> getBitmapCommand;
    private final RecorderSettings recorderSettings;
    /**
     * Called from showRecordingSavedNotification once the notification is in its final form. It
     * may stay null, and every call site checks for that.
     */
    @Nullable Listener listener;

    RecorderNotificationFactory(Context context, PendingIntentFactory pendingIntentFactory, Command<Uri, Void, Bitmap> commandGetBitmap, RecorderSettings recorderSettings, NotificationUtils notificationUtils) {
        // Keeps the application context for the control-bar notification, which takes no Context
        // argument.
        appContext = context.getApplicationContext();
        this.pendingIntentFactory = pendingIntentFactory;
        this.getBitmapCommand = commandGetBitmap;
        this.recorderSettings = recorderSettings;
        this.notificationUtils = notificationUtils;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Nullable
    public Notification createUnstablePauseRecorderNotification(@NonNull Context context) {
        // Tapping opens the pause error handler through the static helper, so repeated builds
        // reuse one PendingIntent with request code 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(PendingIntentFactory.newActivityPendingIntent(pendingIntentFactory.context, new Intent(pendingIntentFactory.context, PauseableRecoderErrorHandlerActivity.class)));

        // Result may be null, as the return annotation allows; callers must check before posting.
        return notificationUtils.buildNullableNotification(builder);
    }

    @Nullable
    public Notification createRecorderErrorNotification(@NonNull Context context) {
        // Same look as the unstable-pause notification, but tapping opens the main screen through
        // a fresh, uniquely coded PendingIntent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(pendingIntentFactory.mainPendingIntent());

        return notificationUtils.buildNullableNotification(builder);
    }


    @Nullable
    public Notification createRecordServiceRunningNotification(@NonNull Context context) {
        String text = context.getString(R.string.running);
        return buildServiceNotification(context, text);
    }

    @Nullable
    public Notification createRecordServiceStoppingNotification(@NonNull Context context) {
        String text = context.getString(R.string.stopping_rec);
        return buildServiceNotification(context, text);
    }

    @Nullable
    public Notification createRecordServiceAddingToGalleryNotification(@NonNull Context context) {
        String text = context.getString(R.string.adding_to_gallery);
        return buildServiceNotification(context, text);
    }

    public Notification createRecorderActionsNotification(boolean resumed) {

        // Every build creates a fresh RemoteViews, and each click target gets its own
        // PendingIntent with a new request code from the shared counter.
        RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.notification_recoder_actions);

        // For example, resumed=true shows the recording text, a pause icon and a pause intent;
        // resumed=false shows paused, a play icon and a resume intent.
        int statusResId = resumed ? R.string.recording : R.string.paused;
        remoteViews.setTextViewText(R.id.status, appContext.getString(statusResId));

        boolean isPauseEnabled = recorderSettings.videoSettings().pauseRecording();
        // INVISIBLE keeps the play/pause slot's space in the layout when pausing is disabled,
        // unlike the camera button below, which uses GONE and collapses.
        remoteViews.setViewVisibility(R.id.play_pause, isPauseEnabled ? View.VISIBLE : View.INVISIBLE);
        if (isPauseEnabled) {
            int actionResId = resumed ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;
            remoteViews.setImageViewResource(R.id.play_pause, actionResId);

            // The button triggers the opposite of the current state, so the caller must rebuild
            // the notification after each pause or resume for the icon and intent to stay in step.
            PendingIntent actionIntent = resumed ?
                    pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.pauseRecorder()) :
                    pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.resumeRecorder());

            remoteViews.setOnClickPendingIntent(R.id.play_pause, actionIntent);
        }

        boolean isCameraEnabled = recorderSettings.showCamera();
        remoteViews.setViewVisibility(R.id.camera, isCameraEnabled ? View.VISIBLE : View.GONE);
        if (isCameraEnabled) {
            remoteViews.setOnClickPendingIntent(R.id.camera, pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.toggleCamera()));
        }

        // These four buttons are wired on every build, whatever the settings.
        remoteViews.setOnClickPendingIntent(R.id.text, pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.toggleText()));
        remoteViews.setOnClickPendingIntent(R.id.image, pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.toggleImage()));
        remoteViews.setOnClickPendingIntent(R.id.stop, pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.stopRecorder()));
        remoteViews.setOnClickPendingIntent(R.id.paint, pendingIntentFactory.servicePendingIntent(pendingIntentFactory.intentFactory.toggleDraw()));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(R.drawable.ic_camera_white_24dp)
                .setCustomContentView(remoteViews);

        return notificationUtils.buildNullableNotification(builder);
    }

    public void showRecordingSavedNotification(@NonNull Context context, @Nullable Uri videoUri) {
        final String title = context.getString(R.string.notification_captured_title);
        final String text = context.getString(R.string.notification_captured_subtitle);
        // Fixed id, so each save replaces the previous saved-recording notification, and the
        // reposted thumbnail version below replaces the first one.
        final int notificationId = 23423;

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(text);

        // Tapping the notification opens the home screen on the videos section.
        Intent gotoGalleryIntent = pendingIntentFactory.intentFactory.gotoHome(R.id.videos, false);
        builder.setContentIntent(PendingIntentFactory.newActivityPendingIntent(pendingIntentFactory.context, gotoGalleryIntent))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setAutoCancel(true);

        // The first post has no share or delete actions. Those are added to the builder afterwards
        // and only appear when onSuccess reposts it.
        notificationUtils.show(notificationId, builder);

        if (videoUri != null) {
            String shareTitle = context.getString(R.string.share);
            Intent shareIntent = IntentUtils.getShareVideoIntent(pendingIntentFactory.context, videoUri, null);
            PendingIntent sharePendingIntent = PendingIntentFactory.newActivityPendingIntent(pendingIntentFactory.context, shareIntent);
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_share_white_24dp, shareTitle, sharePendingIntent));

            String deleteTitle = context.getString(R.string.delete);
            Intent deleteIntent = DeleteVideoActionReceiver.intentDeleteVideo(pendingIntentFactory.context, videoUri, notificationId);
            // Request code 0 with FLAG_UPDATE_CURRENT: if the delete Intents of successive saves
            // are equal apart from extras, they share one PendingIntent holding the latest Uri and
            // id.
            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(pendingIntentFactory.context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_delete_white_24dp, deleteTitle, deletePendingIntent));

            // Model and listener must be set before executeAsync, and the shared command is
            // overwritten by each new call.
            getBitmapCommand.setModel(videoUri);
            getBitmapCommand.setListener(new Command.Listener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The same bitmap serves as the large icon and the expanded big-picture image.
                    // Reposting under the same id replaces the first notification.
                    builder.setLargeIcon(bitmap);

                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setBigContentTitle(title)
                            .setSummaryText(text);

                    builder.setStyle(style);
                    notificationUtils.show(notificationId, builder);

                    // With a Uri, the listener fires only after a successful bitmap load.
                    if (listener != null) {
                        listener.onNotificationPosted();
                    }
                }
            });
            getBitmapCommand.executeAsync();
        } else {
            // Without a Uri, no actions or thumbnail are added, so the listener is told right
            // after the single post.
            if (listener != null) {
                listener.onNotificationPosted();
            }
        }
    }

    @Nullable
    private Notification buildServiceNotification(Context context, String text) {
        // Uses the caller's context rather than appContext; the title is always the app name.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text);

        return notificationUtils.buildNullableNotification(builder);
    }

    /**
     * Lets a caller learn when the saved-recording notification has been posted in its final form.
     */
    public interface Listener {
        void onNotificationPosted();
    }
}
