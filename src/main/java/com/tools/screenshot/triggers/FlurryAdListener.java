/*
 * Second stage of the ad chain, reached when the Facebook ad fails. A fetched Flurry ad inflates
 * the same native layout through PreviewAdInflateListener, and a click detaches tracking and
 * removes the ad view. An error builds an AdMob smart banner, which AdMobListener adds to the
 * container once loaded.
 */
package com.tools.screenshot.triggers;

import app.doodle.common.utils.ViewUtils;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.monetization.FlurryNativeAdListener;
import com.tools.screenshot.utils.GoogleAdUtils;

final class FlurryAdListener extends FlurryNativeAdListener {

  final TriggersAdLoader loader;

  @Override public final void onFetched(FlurryAdNative flurryAdNative) {
    super.onFetched(flurryAdNative);

    // Uses the same layout and container as the Facebook path, but a different inflate callback
    // suited to the Flurry ad.
    loader.inflater.inflate(R.layout.native_ad_triggers, loader.container,
        new PreviewAdInflateListener(this));
  }

  @Override public final void onClicked(FlurryAdNative flurryAdNative) {
    super.onClicked(flurryAdNative);
    // Tracking is detached from the view before the view leaves the container.
    flurryAdNative.removeTrackingView();
    ViewUtils.removeView(loader.nativeAdView);
  }

  @Override public final void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType,
      int i) {
    super.onError(flurryAdNative, flurryAdErrorType, i);

    // Fall back to an AdMob banner
    loader.adView = new AdView(loader.container.getContext());
    loader.adView.setAdSize(AdSize.SMART_BANNER);
    loader.adView.setAdUnitId("YOUR_AD_UNIT_ID");
    loader.adView.setAdListener(new AdMobListener(loader));
    // loadAd is asynchronous, and the banner joins the container only in AdMobListener.onAdLoaded.
    loader.adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
  }

  FlurryAdListener(TriggersAdLoader loader) {
    this.loader = loader;
  }
}
