/*
 * List preference for the service notification priority; SETTING supplies key, entries, stored
 * values and the default "0", so Setting.getInt reads it as a number, giving 0 for stored text
 * that is not one.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Priority of the service notification, stored as a NotificationCompat priority (-2..2).
 */
public class NotificationPrioritySetting extends ValueListPreference {

    public static final Setting SETTING = new Setting("app_notification_priority",
            R.array.entries_notification_priority, R.array.values_notification_priority, "0");

    public NotificationPrioritySetting(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }
}
