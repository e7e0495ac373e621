/*
 * Builds and posts notifications. Any exception thrown while building is logged, and that
 * notification is skipped.
 */
package ab.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import timber.log.Timber;

public final class NotificationUtils {
    private final NotificationManager notificationManager;

    public NotificationUtils(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Nullable
    public final Notification buildNullableNotification(NotificationCompat.Builder builder) {
        try {
            // Catches every Exception, not just one known type, and returns null after logging.
            return builder.build();
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public final void show(int id, NotificationCompat.Builder builder) {
        Notification notification = buildNullableNotification(builder);
        // Posting under an id already in use replaces the earlier notification with that id.
        if (notification != null)
            notificationManager.notify(id, notification);
    }
}
