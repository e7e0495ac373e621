/*
 * A promotion slide whose drawable, title, description and string are fixed and handed straight to
 * PromotionSlide's constructor.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

/**
 * Slide promoting the Teximage app.
 */
public class TeximageFragment extends PromotionSlide {
    public TeximageFragment() {
        super(R.drawable.promotion_teximage, R.string.promotion_teximage_title,
                R.string.promotion_teximage_description, "ab.teximage");
    }
}
