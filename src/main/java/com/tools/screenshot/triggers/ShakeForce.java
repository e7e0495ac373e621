/*
 * Lists five shake strengths, each carrying an integer force, and converts between constants and
 * localized display strings from resources. fromString tries every constant in turn and returns
 * the one whose display text equals the given string. It is therefore the inverse of
 * toString(Context) only under the same resources and locale.
 */
package com.tools.screenshot.triggers;

import android.content.Context;

import com.tools.screenshot.R;

public enum ShakeForce {
    /**
     * Forces are 11, 13 and 15, then HEAVIER is 15 + 2 = 17 and HEAVIEST is 17 + 2 = 19. Each of
     * the last two reads a constant declared before it, and ShakeTrigger saves ordinals, so
     * reordering constants changes saved choices.
     */
    LIGHT(11), MEDIUM(13), HEAVY(15), HEAVIER(HEAVY.force + 2), HEAVIEST(HEAVIER.force + 2);

    private final int force;

    ShakeForce(int force) {
        this.force = force;
    }

    public final int getForce() {
        return force;
    }

    /**
     * Get string representation of a {@link ShakeForce} constant
     *
     * @param context Context
     *
     * @return Readable {@link ShakeForce} string from resources.
     * That is, not actual {@link String#valueOf(Object)} value from enum.
     */
    public final String toString(Context context) {
        switch (this) {
            case HEAVIEST:
                return context.getString(R.string.heaviest);
            case HEAVIER:
                return context.getString(R.string.heavier);
            case HEAVY:
                return context.getString(R.string.heavy);
            case MEDIUM:
                return context.getString(R.string.medium);
            case LIGHT:
                return context.getString(R.string.light);
        }
        // Reached only when a constant has no case in the switch above.
        throw new IllegalStateException(String.format("Unknown value=%s", this));
    }

    /**
     * Throws IllegalArgumentException when no display text matches, and a null string fails at
     * equals with NullPointerException.
     */
    public static ShakeForce fromString(Context context, String string) {
        for (ShakeForce force : ShakeForce.values()) {
            if (string.equals(force.toString(context))) {
                return force;
            }
        }
        throw new IllegalArgumentException(String.format("Illegal string=%s value", string));
    }
}
