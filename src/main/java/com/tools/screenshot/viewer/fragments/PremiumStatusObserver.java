/*
 * Observes billing configuration changes and pushes the resulting premium flag into the images
 * fragment's adapter.
 */
package com.tools.screenshot.viewer.fragments;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.monetization.BillingConfig;

final class PremiumStatusObserver implements Observer<BillingConfig> {
  private final ImagesFragment fragment;

  @Override
  public void onChanged(@Nullable BillingConfig billingConfig) {
    // A null configuration is treated as non-premium, so setPremiumStatus always receives a
    // definite boolean.
    this.fragment.adapter.setPremiumStatus(
        (billingConfig != null && billingConfig.isPremiumUser()));
  }

  PremiumStatusObserver(ImagesFragment fragment) {
    this.fragment = fragment;
  }
}
