package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import ab.utils.PackageUtils;
import ab.utils.intents.IntentFactory;

import timber.log.Timber;

/**
 * Google Play services helpers.
 */
public final class GoogleApiUtils {
    private static final String PACKAGE_PLAY_SERVICES = "com.google.android.gms";

    private GoogleApiUtils() {
    }

    /**
     * True when Google Play services is installed on the device.
     */
    public static boolean isAvailable(Context context) {
        return PackageUtils.isPackageInstalled(context, PACKAGE_PLAY_SERVICES);
    }

    /**
     * Sends the invite message through the app the user picks; the result comes back to the
     * activity under requestCode. (The app-invite service itself is not served here.)
     */
    public static void sendAppInvite(Activity activity, String message, int requestCode) {
        Intent send = new IntentFactory(activity).shareText(message);
        try {
            activity.startActivityForResult(Intent.createChooser(send, null), requestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }
}
