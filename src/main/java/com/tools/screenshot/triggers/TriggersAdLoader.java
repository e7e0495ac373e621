/*
 * Loads the triggers-screen ad whenever the observed billing state says the user should see one.
 * It holds the ad objects and views that the Facebook, Flurry and AdMob listeners fill in as each
 * fallback runs. The fragment forwards pause, resume and destroy so the held ads follow its
 * lifecycle.
 */
package com.tools.screenshot.triggers;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.AdView;
import com.tools.screenshot.monetization.BillingConfig;

import timber.log.Timber;

final class TriggersAdLoader implements Observer {

  final ViewGroup container;
  final AsyncLayoutInflater inflater;
  /**
   * Each ad field stays null until its stage of the fallback chain creates it.
   */
  @Nullable FlurryAdNative flurryAd;
  @Nullable NativeAd nativeAd;
  @Nullable AdView adView;
  @Nullable View nativeAdView;

  TriggersAdLoader(ViewGroup container) {
    this.container = container;
    this.inflater = new AsyncLayoutInflater(this.container.getContext());
  }

  @Override
  public final void onChanged(@Nullable Object o) {
    // Cast without a type check, so the observed value must be a BillingConfig or null.
    BillingConfig billingConfig = (BillingConfig) o;

    Timber.i("changed %s", billingConfig);

    // Ads show unless billing proves a premium user. A null config, no purchase support, or a
    // non-premium user all give showAd true.
    boolean showAd =
        billingConfig == null ||
            !billingConfig.isPurchaseSupported() ||
            !billingConfig.isPremiumUser();

    if (showAd) {
      // Every qualifying change starts a new Facebook ad, so the previous instance is destroyed
      // before being replaced.
      if (nativeAd != null) nativeAd.destroy();
      nativeAd = new NativeAd(container.getContext(), "YOUR_PLACEMENT_ID");
      nativeAd.setAdListener(new FacebookAdListener(this));
      nativeAd.loadAd();
    }
  }

  /**
   * Follows the fragment's lifecycle: only the banner pauses and resumes; destroy releases every
   * ad that was created.
   */
  final void onResume() {
    if (adView != null) adView.resume();
  }

  final void onPause() {
    if (adView != null) adView.pause();
  }

  final void onDestroy() {
    if (adView != null) adView.destroy();
    if (flurryAd != null) flurryAd.destroy();
    if (nativeAd != null) nativeAd.destroy();
  }
}
