/*
 * Reacts to each billing config value for the toggle activity. For anyone not known to be premium,
 * it builds a native ad whose load, error and click callbacks drive the view and finish the
 * service toggle. In every case it then goes through the permission-checked toggle. The ad is
 * created here but loaded elsewhere, so its callbacks run only if the activity's toggle path calls
 * loadAd.
 */
package com.tools.screenshot.widget;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.FacebookNativeAdListener;

final class BillingConfigObserver implements Observer {
    private final ToggleScreenshotServiceActivity activity;
    private final ToggleScreenshotServiceActivityPresenter presenter;
    private final boolean serviceEnabled;

    @Override
    public final void onChanged(@Nullable Object value) {
        BillingConfig billingConfig = (BillingConfig) value;
        // A null config counts as non-premium, so an ad is still prepared.
        if (!(billingConfig != null && billingConfig.isPremiumUser())) {
            // Prepare native ad.
            presenter.nativeAd = new NativeAd(activity, "FACEBOOK_NATIVE_AD_PLACEMENT_ID");
            presenter.nativeAd.setAdListener(new FacebookNativeAdListener() {
                @Override
                public final void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);

                    ToggleScreenshotServiceView view = presenter.viewReference.get();
                    if (view != null) {
                        view.hideProgressBar();
                        assert presenter.nativeAd != null;
                        view.display(presenter.nativeAd);
                        // The toggle waits for the ad, so the ad is on screen when the result
                        // status appears.
                        presenter.toggleScreenshotService();
                    }
                }

                @Override
                public final void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);

                    ToggleScreenshotServiceView view = presenter.viewReference.get();
                    if (view != null) {
                        view.hideProgressBar();
                        // A failed ad must not block the request, so the toggle still runs.
                        presenter.toggleScreenshotService();
                    }
                }

                @Override
                public final void onAdClicked(Ad ad) {
                    super.onAdClicked(ad);

                    if (presenter.viewReference.get() != null) {
                        presenter.viewReference.get().onAdClicked();
                    }
                }
            });
        }

        // serviceEnabled is the launching intent's "start" extra, passed through to the activity's
        // permission-checked toggleService.
        ToggleScreenshotServicePermissions.toggleServiceWithPermissionCheck(activity, serviceEnabled);
    }

    BillingConfigObserver(ToggleScreenshotServiceActivity activity, ToggleScreenshotServiceActivityPresenter presenter, boolean serviceEnabled) {
        this.activity = activity;
        this.presenter = presenter;
        this.serviceEnabled = serviceEnabled;
    }
}
