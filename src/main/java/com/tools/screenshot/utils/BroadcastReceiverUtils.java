package com.tools.screenshot.utils;

import android.content.BroadcastReceiver;
import android.content.Context;

import timber.log.Timber;

/**
 * BroadcastReceiver helpers.
 */
public final class BroadcastReceiverUtils {
    private BroadcastReceiverUtils() {
    }

    /**
     * Unregisters the receiver; one that is not registered is only logged, not thrown.
     */
    public static void unregisterSafely(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "receiver was not registered");
        }
    }
}
