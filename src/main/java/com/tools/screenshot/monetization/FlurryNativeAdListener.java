/*
 * Each callback only writes one Timber line: debug level for fetch and click, warning level for
 * errors with the error type and code. Nothing is rethrown or retried.
 */
package com.tools.screenshot.monetization;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import timber.log.Timber;

/**
 * Logs the events of a Flurry native ad. Subclasses add their handling and call super.
 */
public class FlurryNativeAdListener implements FlurryAdNativeListener {
    @Override
    public void onFetched(FlurryAdNative flurryAdNative) {
        Timber.d("flurry native ad fetched");
    }

    @Override
    public void onClicked(FlurryAdNative flurryAdNative) {
        Timber.d("flurry native ad clicked");
    }

    @Override
    public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
        // The error type prints through its toString and the int code fills %d.
        Timber.w("flurry native ad failed: %s (%d)", flurryAdErrorType, errorCode);
    }
}
