/*
 * Handles the share and delete actions sent from an image notification. The static builders put
 * the image path and notification id into intents whose action string selects the branch.
 * onReceive first cancels the notification, then checks the action and the path. Share waits for
 * the billing handler to report the premium state before sharing the file, and falls back to
 * non-premium on a billing error. Delete wraps the path in an Image and passes it to the image
 * action handler. A missing action or path is logged and the broadcast is dropped.
 */
package com.tools.screenshot.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingListener;
import com.tools.screenshot.utils.ImageUtils;
import ab.utils.CharSequenceUtils;
import com.tools.screenshot.utils.TimberUtils;

import java.io.File;

import timber.log.Timber;

/**
 * This receiver captures the Action from the Image Actions' Notification.
 * It delegates the logic to other classes, such as the image action handler.
 *
 * Use the static methods to build the appropriate intents.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    /**
     * The action strings and extra keys here must match those that onReceive switches on and
     * reads.
     */
    public static Intent intentShare(@NonNull String imagePath, int notificationId) {
        Intent intent = new Intent("ACTION_SHARE");
        intent.putExtra("EXTRA_IMAGE_PATH", imagePath);
        intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        return intent;
    }

    public static Intent intentDelete(@NonNull String imagePath, int notificationId) {
        Intent intent = new Intent("ACTION_DELETE");
        intent.putExtra("EXTRA_IMAGE_PATH", imagePath);
        intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        return intent;
    }

    @Override public void onReceive(final Context context, Intent intent) {
        // (1) clear notification
        int notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
        if (notificationId != -1) { // -1 means no notification id was given
            NotificationManagerCompat.from(context).cancel(notificationId);
        }

        // (2) handle the action
        String action = intent.getAction();
        // A missing action cannot select a branch, so a stack trace is reported and nothing else
        // happens. The notification has already been cancelled above.
        if (CharSequenceUtils.isEmpty(action)) {
            String message = "Action not specified in notification action handler receiver";
            TimberUtils.sendStacktrace(message);
            return;
        }

        // Created only after the action check, so an empty action never builds the component.
        AppComponent component = AppComponentFactory.create(context);

        switch (action) {
            case "ACTION_SHARE":
            // Both actions share the path check before the inner test splits them, so a new action
            // that needs a path can join this case.
            case "ACTION_DELETE":
                String imagePath = intent.getStringExtra("EXTRA_IMAGE_PATH");
                // An empty path ends the case with no further action, though the notification is
                // already gone.
                if (CharSequenceUtils.isEmpty(imagePath)) {
                    Timber.e("imagePath is empty");
                    break;
                }

                if ("ACTION_SHARE".equals(action)) {
                    // share once billing reports whether the user is premium
                    final File file = new File(imagePath);
                    BillingHandler bh = component.billingHandler();
                    // The listener is set before initialize is called, so a result reported during
                    // initialization has a listener to reach.
                    bh.setBillingListener(new BillingListener() {
                        @Override public void onBillingInitialized(@NonNull BillingConfig billingConfig) {
                            ImageUtils.share(context, file, billingConfig.isPremiumUser());
                        }

                        // On a billing failure the file is still shared, treating the user as
                        // non-premium.
                        @Override public void onBillingError(int errorCode, @Nullable Throwable error) {
                            ImageUtils.share(context, file, false);
                        }

                        @Override public void onBecomingPremiumMember() {
                            // nothing
                        }
                    });
                    bh.initialize();

                } else {
                    // Delete needs no billing state, so it goes straight to the image action
                    // handler.
                    Image image = new Image(imagePath);
                    component.imageActionHandler().delete(image);
                }

                break;

            default:
                // Unknown actions are only logged. The notification has already been cancelled by
                // this point.
                Timber.e("%s.%s: unknown action=%s", "NotificationActionReceiver", "onReceive", action);
                break;
        }
    }
}
