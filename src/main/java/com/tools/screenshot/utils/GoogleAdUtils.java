package com.tools.screenshot.utils;

import com.google.android.gms.ads.AdRequest;

/**
 * Google Mobile Ads helpers.
 */
public final class GoogleAdUtils {
    private GoogleAdUtils() {
    }

    /** The builder every banner request starts from. */
    public static AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder();
    }
}
