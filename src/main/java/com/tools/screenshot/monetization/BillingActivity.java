/*
 * onCreate needs injection done first, because registering the listener and starting the purchase
 * both use injected fields. BillingHandler.purchase reports at once, so the success or error
 * callback shows its toast and finishes the activity before onCreate returns.
 */
package com.tools.screenshot.monetization;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Buys the premium product of this device through the billing handler, says how it went and
 * closes.
 */
public class BillingActivity extends Activity implements BillingListener {

    @Inject
    BillingHandler billingHandler;

    @Inject
    @Named(MonetizationModule.SKU)
    String sku;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(this).inject(this);
        // The listener must be set before purchase, because purchase drops its result when no
        // listener is set.
        billingHandler.setBillingListener(this);
        billingHandler.purchase(sku);
    }

    /**
     * Nothing to do: this activity only buys and does not show the user's status.
     */
    @Override
    public void onBillingInitialized(@NonNull BillingConfig billingConfig) {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onBecomingPremiumMember() {
        Toast.makeText(this, R.string.premium_member, Toast.LENGTH_LONG).show();
        // Only the success path sets RESULT_OK; the error path finishes without a result, so a
        // caller that started it for a result gets RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
