/*
 * First stage of the triggers-screen ad chain. A loaded Facebook native ad has its layout inflated
 * asynchronously into the loader's container. A failed one starts a Flurry native ad handled by
 * FlurryAdListener, and a clicked one is unregistered and its view removed.
 */
package com.tools.screenshot.triggers;

import app.doodle.common.utils.ViewUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.flurry.android.ads.FlurryAdNative;
import com.tools.screenshot.R;
import com.tools.screenshot.monetization.FacebookNativeAdListener;

final class FacebookAdListener extends FacebookNativeAdListener {

  final TriggersAdLoader loader;

  FacebookAdListener(TriggersAdLoader loader) {
    this.loader = loader;
  }

  @Override public final void onError(Ad ad, AdError error) {
    super.onError(ad, error);

    // Fall back to a Flurry native ad
    loader.flurryAd =
        new FlurryAdNative(loader.container.getContext(), "Native Ad Triggers Screen");
    // The Flurry listener gets the same loader, so a further failure can continue to the AdMob
    // banner.
    loader.flurryAd.setListener(new FlurryAdListener(loader));
    loader.flurryAd.fetchAd();
  }

  @Override public final void onAdLoaded(Ad ad) {
    super.onAdLoaded(ad);
    // Inflation runs asynchronously, and NativeAdInflateListener receives this listener to reach
    // the loader when the view is ready.
    loader.inflater.inflate(R.layout.native_ad_triggers, loader.container,
        new NativeAdInflateListener(this));
  }

  @Override public final void onAdClicked(Ad ad) {
    super.onAdClicked(ad);

    // Unregistered before removal so the ad no longer holds the view that is being dropped.
    loader.nativeAd.unregisterView();
    ViewUtils.removeView(loader.nativeAdView);
  }
}
