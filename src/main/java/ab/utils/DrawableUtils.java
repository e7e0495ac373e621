/*
 * Loads drawable resources and tints them with a color, given either directly or as a color
 * resource. getColoredWithColorRes resolves the color and hands off to getColoredWithActualColor,
 * which loads the drawable and then tints it through getColored.
 */
package ab.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import timber.log.Timber;

public final class DrawableUtils {
    private DrawableUtils() {}

    private static Drawable loadDrawable(final Context context, @DrawableRes final int drawableRes) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, drawableRes);
        } catch (final Throwable t) {
            drawable = null;

            Timber.e(t);
        }

        return drawable;
    }

    public static Drawable getColored(final Drawable drawable, final int color) {
        Drawable coloredDrawable = null;
        if (drawable != null) {
            // mutate gives the wrapped drawable its own state, so tinting does not change other
            // drawables loaded from the same resource.
            coloredDrawable = DrawableCompat.wrap(drawable).mutate();
            // When VersionUtils.isLollipopOrAbove holds, the compat tint is used; otherwise an
            // SRC_IN color filter paints the color over the drawable's opaque pixels.
            if (VersionUtils.isLollipopOrAbove()) {
                DrawableCompat.setTint(coloredDrawable, color);
            } else {
                coloredDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        return coloredDrawable;
    }

    public static Drawable getColoredWithActualColor(final Context context,
            @DrawableRes final int drawableRes, final int color) {
        final Drawable drawable = DrawableUtils.loadDrawable(context, drawableRes);
        return DrawableUtils.getColored(drawable, color);
    }

    public static Drawable getColoredWithColorRes(final Context context,
            @DrawableRes final int drawableRes, @ColorRes final int colorRes) {
        final int color = ContextCompat.getColor(context, colorRes);
        return DrawableUtils.getColoredWithActualColor(context, drawableRes, color);
    }
}
