/*
 * Pins the two duration formats of TimeUtils: a zero-padded clock form that gains an hour field
 * from 3600 seconds on, and a spelled form with h, m and s units that drops leading zero units.
 */
package com.tools.screenshot.utils;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void formatDurationIsMinutesAndSecondsUnderAnHour() {
        assertEquals("00:00", TimeUtils.formatDuration(0, TimeUnit.SECONDS));
        // 65 seconds splits into 1 minute and 5 seconds, each padded to two digits.
        assertEquals("01:05", TimeUtils.formatDuration(65, TimeUnit.SECONDS));
        // parts of a second are dropped
        assertEquals("01:01", TimeUtils.formatDuration(61999, TimeUnit.MILLISECONDS));
        assertEquals("59:59", TimeUtils.formatDuration(3599, TimeUnit.SECONDS));
    }

    @Test
    public void formatDurationShowsHoursFromOneHourOn() {
        // The hour field is not padded, while minutes and seconds keep two digits.
        assertEquals("1:00:00", TimeUtils.formatDuration(3600, TimeUnit.SECONDS));
        assertEquals("2:03:04", TimeUtils.formatDuration(
                TimeUnit.HOURS.toMillis(2) + TimeUnit.MINUTES.toMillis(3) + 4000,
                TimeUnit.MILLISECONDS));
    }

    @Test
    public void readableDurationLeavesOutLeadingZeroUnits() {
        // 999 milliseconds truncates to 0 seconds, and "0s" is kept when nothing is larger.
        assertEquals("0s", TimeUtils.getReadableDuration(999, TimeUnit.MILLISECONDS));
        assertEquals("45s", TimeUtils.getReadableDuration(45, TimeUnit.SECONDS));
        assertEquals("2m 0s", TimeUtils.getReadableDuration(120, TimeUnit.SECONDS));
        // Only leading zero units are dropped: 3605 seconds keeps its inner "0m".
        assertEquals("1h 0m 5s", TimeUtils.getReadableDuration(3605, TimeUnit.SECONDS));
    }
}
