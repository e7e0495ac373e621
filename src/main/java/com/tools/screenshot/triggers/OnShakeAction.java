/*
 * Choices for what shaking the device does, with conversion to and from their localized labels.
 */
package com.tools.screenshot.triggers;

import android.content.Context;

import com.tools.screenshot.R;

public enum OnShakeAction {
    CAPTURE,
    RECORD
    ;

    public final String toString(Context context) {
        switch (this) {
            case CAPTURE:
                return context.getString(R.string.capture);
            case RECORD:
                return context.getString(R.string.record);
            default:
                throw new IllegalStateException("Invalid shake action="+this);
        }
    }

    /**
     * Compares each localized label with the string; a string that matches none, including null,
     * throws IllegalStateException.
     */
    public static OnShakeAction fromString(Context context, String string) {
        for (OnShakeAction action: values()) {
            if (action.toString(context).equals(string)) {
                return action;
            }
        }
        throw new IllegalStateException(String.format("Unknown item=%s", string));
    }
}
