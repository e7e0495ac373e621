/*
 * Finishes an asynchronous layout inflation for a native ad. The inflated view is stored on the
 * owner's loader, inserted at index 0 of the loader's container, and then filled with the loader's
 * native ad.
 */
package com.tools.screenshot.triggers;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.doodle.common.utils.ViewUtils;

import com.tools.screenshot.monetization.NativeAdUtils;

final class NativeAdInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

  private final FacebookAdListener adOwner;

  NativeAdInflateListener(FacebookAdListener adOwner) {
    this.adOwner = adOwner;
  }

  @Override public final void onInflateFinished(View view, int resid, ViewGroup parent) {
    adOwner.loader.nativeAdView = view;
    ViewUtils.addView(adOwner.loader.container, adOwner.loader.nativeAdView, 0);
    // Rendering runs after insertion, so the ad is drawn into a view that is already in the
    // container.
    NativeAdUtils.render(adOwner.loader.nativeAd, adOwner.loader.nativeAdView);
  }
}
