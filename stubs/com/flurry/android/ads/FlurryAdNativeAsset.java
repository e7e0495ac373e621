package com.flurry.android.ads;

/**
 * Stand-in for one asset (headline, summary, ...) of a Flurry native ad. The stand-in never fills
 * an ad, so none is ever made; it holds its text value.
 */
public final class FlurryAdNativeAsset {
    private final String value;

    FlurryAdNativeAsset(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
