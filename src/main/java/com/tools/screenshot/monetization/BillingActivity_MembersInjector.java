/*
 * Fills the two injected fields of a BillingActivity, the billing handler and the named SKU
 * string. injectMembers resolves both providers on each call and assigns them through the static
 * setters, which callers can also use with values they already hold. BillingActivity.onCreate
 * reads both right after injection.
 */
package com.tools.screenshot.monetization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<String> skuProvider;

  public BillingActivity_MembersInjector(Provider<BillingHandler> billingHandlerProvider,
      Provider<String> skuProvider) {
    this.billingHandlerProvider = billingHandlerProvider;
    this.skuProvider = skuProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<BillingHandler> billingHandlerProvider, Provider<String> skuProvider) {
    return new BillingActivity_MembersInjector(billingHandlerProvider, skuProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    injectBillingHandler(instance, billingHandlerProvider.get());
    injectSku(instance, skuProvider.get());
  }

  public static void injectBillingHandler(BillingActivity instance, BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectSku(BillingActivity instance, String sku) {
    // Writes the package-private field directly, so this class must sit in the activity's package.
    instance.sku = sku;
  }
}
