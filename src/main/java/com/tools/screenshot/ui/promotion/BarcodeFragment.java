/*
 * Promotion slide with fixed image, title and description resources, reporting
 * PackageUtils.PACKAGE_BARCODE as its app package.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.PackageUtils;

import com.tools.screenshot.R;

/**
 * Slide promoting the Barcode app.
 */
public class BarcodeFragment extends PromotionSlide {
    public BarcodeFragment() {
        super(R.drawable.promotion_barcode, R.string.promotion_barcode_title,
                R.string.promotion_barcode_description, PackageUtils.PACKAGE_BARCODE);
    }
}
