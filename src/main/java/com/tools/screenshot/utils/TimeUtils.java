package com.tools.screenshot.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats durations for display.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * A clock-like duration: "mm:ss", or "h:mm:ss" from one hour on. Parts of a second are
     * dropped, e.g. 61999 ms gives "01:01".
     */
    public static String formatDuration(long duration, TimeUnit unit) {
        long totalSeconds = unit.toSeconds(duration);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /**
     * A duration in words of units, leading zero units left out: "1h 0m 5s", "2m 30s", "45s",
     * "0s". Parts of a second are dropped.
     */
    public static String getReadableDuration(long duration, TimeUnit unit) {
        long totalSeconds = unit.toSeconds(duration);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%dh %dm %ds", hours, minutes, seconds);
        }
        if (minutes > 0) {
            return String.format(Locale.ENGLISH, "%dm %ds", minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%ds", seconds);
    }
}
