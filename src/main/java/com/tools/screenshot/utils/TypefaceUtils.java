package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The Roboto typefaces, which are the platform's own sans-serif family.
 */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static Typeface getRobotoBold(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getRobotoRegular(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
