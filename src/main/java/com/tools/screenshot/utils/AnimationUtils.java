package com.tools.screenshot.utils;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

/**
 * Layout animation helpers.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Animates the group's children when their size or position changes, not only when they are
     * added or removed. A group without a LayoutTransition gets one.
     */
    public static void enableChangingTransition(ViewGroup viewGroup) {
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
            viewGroup.setLayoutTransition(transition);
        }
        transition.enableTransitionType(LayoutTransition.CHANGING);
    }
}
