package com.tools.screenshot.utils;

import timber.log.Timber;

/**
 * Timber helpers.
 */
public final class TimberUtils {
    private TimberUtils() {
    }

    /**
     * Logs the message as an error with the stack trace of where it was called from, so the
     * report shows how the app got there.
     */
    public static void sendStacktrace(String message) {
        Timber.e(new RuntimeException(message));
    }
}
