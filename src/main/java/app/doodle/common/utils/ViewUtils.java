package app.doodle.common.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import ab.utils.DrawableUtils;

/**
 * Null-safe view tree helpers.
 */
public final class ViewUtils {

    private ViewUtils() { }

    /**
     * Moves view into parent at index, detaching it from any earlier parent first.
     */
    public static void addView(ViewGroup parent, @Nullable View view, int index) {
        if (view != null) {
            removeView(view);
            parent.addView(view, index);
        }
    }

    /**
     * Detaches view from its parent; does nothing for a null or detached view.
     */
    public static void removeView(@Nullable View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Tints the view's background so that its shape stays; a view with no background gets the
     * plain colour.
     */
    public static void setBackgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
        } else {
            view.setBackground(DrawableUtils.getColored(background, color));
        }
    }

    public static void removeGlobalLayoutListener(View view,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
