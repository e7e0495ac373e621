package com.tools.screenshot.monetization;

import android.content.Context;
import android.support.annotation.Nullable;

import billing.stub.BillingService;

import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Asks the billing service whether the user owns premium and reports it, and purchases, to the
 * listener. Nothing is cached: each initialize() asks the service again.
 */
public class BillingHandler {

    @Nullable
    private BillingListener listener;

    /**
     * The billing service needs no context; the graph hands one in.
     */
    @Inject
    public BillingHandler(Context context) {
    }

    public void setBillingListener(@Nullable BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the user's status to the listener set before.
     */
    public void initialize() {
        Set<String> owned = BillingService.getOwnedProducts();
        BillingConfig config = new BillingConfig(true,
                owned.contains(MonetizationModule.SKU_PREMIUM) || owned.contains(MonetizationModule.SKU_PREMIUM_RECORDER));
        Timber.d("billing initialized: %s", config);
        if (listener != null) {
            listener.onBillingInitialized(config);
        }
    }

    /**
     * Buys a product; the listener hears of a completed purchase or of the service's error code.
     */
    public void purchase(String sku) {
        int result = BillingService.purchase(sku);
        if (listener != null) {
            if (result == BillingService.OK) {
                listener.onBecomingPremiumMember();
            } else {
                listener.onBillingError(result, null);
            }
        }
    }
}
