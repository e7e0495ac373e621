/*
 * Two render overloads fill the same layout ids, one from a Facebook NativeAd and one from a
 * Flurry ad. The Facebook path sets all three texts without checks, downloads the icon into
 * ad_icon and registers the whole view for interaction. The Flurry path sets only the text assets
 * that exist, leaves the icon untouched and sets the whole view as its tracking view.
 */
package com.tools.screenshot.monetization;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.tools.screenshot.R;

/**
 * Fills a native ad layout (ad_title, ad_body, ad_icon, ad_call_to_action) from a loaded ad and
 * hands the view to the ad for click tracking.
 */
public final class NativeAdUtils {
    private NativeAdUtils() {
    }

    public static void render(@NonNull NativeAd nativeAd, @NonNull View view) {
        ((TextView) view.findViewById(R.id.ad_title)).setText(nativeAd.getAdTitle());
        ((TextView) view.findViewById(R.id.ad_body)).setText(nativeAd.getAdBody());
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), (ImageView) view.findViewById(R.id.ad_icon));
        // The whole layout is registered, not a single child, and only after its texts are filled.
        nativeAd.registerViewForInteraction(view);
    }

    public static void render(@NonNull FlurryAdNative nativeAd, @NonNull View view) {
        // A missing asset leaves that TextView as it was, since setText skips null assets.
        setText(view, R.id.ad_title, nativeAd.getAsset("headline"));
        setText(view, R.id.ad_body, nativeAd.getAsset("summary"));
        setText(view, R.id.ad_call_to_action, nativeAd.getAsset("callToAction"));
        nativeAd.setTrackingView(view);
    }

    private static void setText(View view, int id, FlurryAdNativeAsset asset) {
        if (asset != null) {
            ((TextView) view.findViewById(id)).setText(asset.getValue());
        }
    }
}
