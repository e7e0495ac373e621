/*
 * Orders promotion slides so that slides whose app is not installed come first, using the
 * presenter's shared installed-package comparison.
 */
package com.tools.screenshot.ui.promotion;

import android.content.Context;

import java.util.Comparator;

final class AppInstalledComparator implements Comparator<PromotionSlide> {

    private final Context context;

    AppInstalledComparator(Context context) {
        this.context = context;
    }

    @Override public int compare(PromotionSlide o1, PromotionSlide o2) {
        return OtherAppsActivityPresenter.comparePackageInstalled(context, o1, o2);
    }
}
