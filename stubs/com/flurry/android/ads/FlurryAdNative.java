package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flurry's native ad (the served Flurry SDK needs AndroidX). No ad network is
 * reached: every fetch ends, on the main thread, in onError(FETCH) on the listener, so callers run
 * their fallback path. A tracking view reports its clicks to the listener.
 */
public final class FlurryAdNative {
    /** Error code passed with every failed fetch: no ad to fill. */
    public static final int ERROR_NO_FILL = 1;

    private final Handler handler;
    /** Assets of the fetched ad; stays empty because no ad is ever fetched. */
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private FlurryAdNativeListener listener;
    private View trackingView;
    private boolean destroyed;

    /** The ad space names the slot at Flurry; without a network it is not used. */
    public FlurryAdNative(Context context, String adSpace) {
        handler = new Handler(context.getMainLooper());
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, ERROR_NO_FILL);
                }
            }
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public void setTrackingView(View view) {
        removeTrackingView();
        trackingView = view;
        trackingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(FlurryAdNative.this);
                }
            }
        });
    }

    public void removeTrackingView() {
        if (trackingView != null) {
            trackingView.setOnClickListener(null);
            trackingView = null;
        }
    }

    public void destroy() {
        destroyed = true;
        removeTrackingView();
        listener = null;
    }
}
