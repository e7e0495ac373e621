package com.flurry.android.ads;

/**
 * Stand-in for Flurry's native ad listener (the served Flurry SDK needs AndroidX). Only the
 * called callbacks.
 */
public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative flurryAdNative);

    void onClicked(FlurryAdNative flurryAdNative);

    void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode);
}
