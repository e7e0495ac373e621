/*
 * Creates activity and broadcast PendingIntents, each with a new request code, so intents that
 * compare equal still get separate PendingIntents.
 */
package ab.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentFactory {
    /**
     * Shared by both methods and pre-incremented, so the first code is 1 and each call gets the
     * next one.
     */
    int requestCode = 0;

    private final Context context;

    public PendingIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before the new one is made.
     */
    public PendingIntent getActivity(Intent intent) {
        return PendingIntent.getActivity(
                context,
                ++this.requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public PendingIntent getBroadcast(Intent intent) {
        return PendingIntent.getBroadcast(
                context,
                ++this.requestCode,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
