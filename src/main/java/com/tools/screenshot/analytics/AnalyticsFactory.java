package com.tools.screenshot.analytics;

import android.content.Context;

/**
 * Gives the app's {@link Analytics}, which logs to Firebase Analytics.
 */
public final class AnalyticsFactory {
    private AnalyticsFactory() {
    }

    public static Analytics create(Context context) {
        return new FirebaseAnalyticsImpl(context);
    }
}
