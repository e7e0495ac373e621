/*
 * Makes a new BillingHandler from the context provider on each get(); newBillingHandler takes the
 * context directly. The handler ignores the context, so it is resolved only to satisfy the
 * constructor.
 */
package com.tools.screenshot.monetization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingHandler_Factory implements Factory<BillingHandler> {
  private final Provider<Context> contextProvider;

  public BillingHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHandler get() {
    return new BillingHandler(contextProvider.get());
  }

  public static Factory<BillingHandler> create(Provider<Context> contextProvider) {
    return new BillingHandler_Factory(contextProvider);
  }

  public static BillingHandler newBillingHandler(Context context) {
    return new BillingHandler(context);
  }
}
