/*
 * Builds the PendingIntents that notifications attach to taps and action buttons, targeting
 * activities, services or broadcast receivers. The instance methods take their request codes from
 * one static counter shared by every instance. As a result, each PendingIntent they create stays
 * separate even when the wrapped Intents are equal, and FLAG_CANCEL_CURRENT only replaces an
 * earlier one with the same code. The static helper instead always uses code 0, so it updates one
 * matching PendingIntent in place.
 */
package com.tools.screenshot.ui.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
final class PendingIntentFactory {

    /**
     * Pre-incremented before each use, so the first code handed out is 2, then 3 and so on, across
     * all instances and all three PendingIntent kinds.
     */
    private static int requestCode = 1;
    final Context context;
    final IntentFactory intentFactory;
    private final ToggleScreenshotIntentFactory toggleScreenshotIntentFactory;

    @Inject
    PendingIntentFactory(Context context, IntentFactory intentFactory, ToggleScreenshotIntentFactory toggleScreenshotIntentFactory) {

        // Swaps in the application context before storing it, so the long-lived singleton does not
        // hold on to a caller's Activity.
        context = context.getApplicationContext();
        this.context = context;
        this.intentFactory = intentFactory;
        this.toggleScreenshotIntentFactory = toggleScreenshotIntentFactory;
    }

    /**
     * Mutates the caller's Intent. With request code 0 and FLAG_UPDATE_CURRENT, Intents that are
     * equal apart from extras share one PendingIntent whose extras are overwritten by the latest
     * call.
     */
    final static PendingIntent newActivityPendingIntent(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    final PendingIntent mainPendingIntent() {
        return activityPendingIntent(new Intent(context, MainActivity.class));
    }

    final PendingIntent broadcastPendingIntent(Intent intent) {
        return PendingIntent.getBroadcast(context, ++requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    final PendingIntent togglePendingIntent() {
        return activityPendingIntent(toggleScreenshotIntentFactory.toggle(context));
    }

    final PendingIntent activityPendingIntent(Intent intent) {
        // NEW_TASK lets the start come from a non-Activity context, and together with CLEAR_TASK
        // any existing task for the target is cleared before the activity starts.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        intent.addFlags(flags);
        return PendingIntent.getActivity(context, ++requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    final PendingIntent servicePendingIntent(Intent intent) {
        return PendingIntent.getService(context, ++requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
