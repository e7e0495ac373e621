package com.tools.screenshot.monetization;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import timber.log.Timber;

/**
 * Logs the events of a Facebook native ad. Subclasses add their handling and call super.
 */
public class FacebookNativeAdListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        Timber.w("facebook native ad failed: %s (%d)", adError.getErrorMessage(), adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Timber.d("facebook native ad loaded: %s", ad.getPlacementId());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Timber.d("facebook native ad clicked: %s", ad.getPlacementId());
    }
}
