/*
 * Choices for what a tap on the overlay button does, with conversion to and from their localized
 * labels.
 */
package com.tools.screenshot.triggers;

import android.content.Context;

import com.tools.screenshot.R;

public enum OnOverlayClickAction {
    RECORD,
    SCREENSHOT,
    ASK;

    /**
     * Labels come from string resources, so they change with the device language.
     */
    public final String toString(Context context) {
        switch(this) {
            case RECORD:
                return context.getString(R.string.record);
            case SCREENSHOT:
                return context.getString(R.string.capture);
            case ASK:
                return context.getString(R.string.ask_me);
            default:
                throw new IllegalStateException("Unknown OnOverlayClickAction action="+this);
        }
    }

    /**
     * Compares the string with each localized label, so only a label produced in the same language
     * matches. An unmatched string throws IllegalArgumentException, and null throws
     * NullPointerException on equals.
     */
    public static OnOverlayClickAction fromString(Context context, String action) {
        for(OnOverlayClickAction a: values()) {
            if (action.equals(a.toString(context))) {
                return a;
            }
        }
        throw new IllegalArgumentException(String.format("Undefined string=%s for enum", action));
    }
}
