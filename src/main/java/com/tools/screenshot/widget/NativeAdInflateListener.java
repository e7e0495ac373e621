/*
 * Finishes the asynchronous inflation of the native ad layout. It fills the inflated view from the
 * ad, places it below the status container in a full-width, wrap-height slot, and appends it to
 * the activity's root view.
 */
package com.tools.screenshot.widget;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.monetization.NativeAdUtils;

final class NativeAdInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    private final ToggleScreenshotServiceActivity activity;
    private final NativeAd nativeAd;

    @Override
    public final void onInflateFinished(View view, int resourceId, ViewGroup parent) {
        NativeAdUtils.render(nativeAd, view);

        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without this rule the RelativeLayout would place the ad at the top, over the status row.
        contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.container_status);

        view.setLayoutParams(contentLayoutParams);
        activity.viewRoot.addView(view);
    }

    NativeAdInflateListener(ToggleScreenshotServiceActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }
}
