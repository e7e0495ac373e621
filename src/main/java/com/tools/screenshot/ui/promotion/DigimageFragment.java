/*
 * Promotion slide with fixed drawable and string resources and the literal package name that
 * getAppPackageName returns.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

/**
 * Slide promoting the Digimage app.
 */
public class DigimageFragment extends PromotionSlide {
    public DigimageFragment() {
        super(R.drawable.promotion_digimage, R.string.promotion_digimage_title,
                R.string.promotion_digimage_description, "ab.ephoto");
    }
}
