package com.tools.screenshot.monetization;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Base of the view models that show or hide premium features: asks billing once when created and
 * keeps the answer in getBillingConfig(). A billing error counts as a non-premium user.
 */
public abstract class BillingViewModel extends ViewModel implements BillingListener {

    private final MutableLiveData<BillingConfig> billingConfig = new MutableLiveData<>();

    protected BillingViewModel(Context context, BillingHandler billingHandler) {
        billingHandler.setBillingListener(this);
        billingHandler.initialize();
    }

    public LiveData<BillingConfig> getBillingConfig() {
        return billingConfig;
    }

    /** False until billing has answered that the user is premium. */
    public boolean isPremiumUser() {
        BillingConfig config = billingConfig.getValue();
        return config != null && config.isPremiumUser();
    }

    @Override
    public void onBillingInitialized(@NonNull BillingConfig config) {
        billingConfig.postValue(config);
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Timber.e(error, "billing error=%d", errorCode);
        billingConfig.postValue(new BillingConfig(false, false));
    }

    @Override
    public void onBecomingPremiumMember() {
        billingConfig.postValue(new BillingConfig(true, true));
    }
}
