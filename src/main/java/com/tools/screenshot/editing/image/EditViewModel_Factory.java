package com.tools.screenshot.editing.image;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.monetization.BillingHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditViewModel from the current value of each provider.
 */
public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<DomainModel> domainModelProvider;

  public EditViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<DomainModel> domainModelProvider) {
    this.contextProvider = contextProvider;
    this.billingHandlerProvider = billingHandlerProvider;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public EditViewModel get() {
    // Every call makes a new instance. Keeping one across recreation is left to
    // ViewModelProviders.
    return new EditViewModel(
        contextProvider.get(), billingHandlerProvider.get(), domainModelProvider.get());
  }

  public static Factory<EditViewModel> create(
      Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<DomainModel> domainModelProvider) {
    return new EditViewModel_Factory(contextProvider, billingHandlerProvider, domainModelProvider);
  }

  /**
   * Builds the view model directly from values, for callers that hold no providers.
   */
  public static EditViewModel newEditViewModel(
      Context context, BillingHandler billingHandler, DomainModel domainModel) {
    return new EditViewModel(context, billingHandler, domainModel);
  }
}
