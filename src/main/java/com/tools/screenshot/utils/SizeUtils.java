package com.tools.screenshot.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts between units of size.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** Pixels for the given dp on this device's screen density. */
    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
