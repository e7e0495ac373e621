/*
 * Shows a banner ad on the edit screen unless billing reports a premium user. On each update that
 * is null or not premium, it finds the activity's ad view and attaches a listener that makes the
 * view visible once an ad loads. It then requests an ad, built from the shared ad request builder.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.utils.GoogleAdUtils;

import timber.log.Timber;

public class BillingObserver implements Observer<BillingConfig> {
    @Nullable
    AdView adView;

    private final EditActivity activity;

    BillingObserver(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable BillingConfig billingConfig) {
        // A null config counts as not premium, so ads are requested until billing data says
        // otherwise.
        if (billingConfig != null && billingConfig.isPremiumUser()) {
            Timber.i("premium user");
        } else {
            adView = activity.findViewById(R.id.ad_view);
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    assert adView != null;
                    adView.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
        }
    }
}
