package com.tools.screenshot.utils;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager helpers.
 */
public final class ViewPagerUtils {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private ViewPagerUtils() {
    }

    /**
     * Pages shrink and fade as they move away from the centre: at one page off they are at 85 %
     * size and half opacity; further off they are hidden.
     */
    public static ViewPager.PageTransformer getZoomOutPageTransformer() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                if (position < -1 || position > 1) {
                    page.setAlpha(0f);
                    return;
                }
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float verticalMargin = page.getHeight() * (1 - scale) / 2;
                float horizontalMargin = page.getWidth() * (1 - scale) / 2;
                // Pulls the shrunk page back toward the centre, so pages don't drift apart.
                page.setTranslationX(position < 0
                        ? horizontalMargin - verticalMargin / 2
                        : -horizontalMargin + verticalMargin / 2);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(MIN_ALPHA
                        + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        };
    }
}
