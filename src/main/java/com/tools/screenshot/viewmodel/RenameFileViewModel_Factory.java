/*
 * Builds RenameFileViewModel instances for dependency injection. get() creates a new view model on
 * every call, using the domain model from the provider. newRenameFileViewModel builds one from a
 * domain model passed in directly.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameFileViewModel_Factory implements Factory<RenameFileViewModel> {
  private final Provider<DomainModel> domainModelProvider;

  public RenameFileViewModel_Factory(Provider<DomainModel> domainModelProvider) {
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public RenameFileViewModel get() {
    return new RenameFileViewModel(domainModelProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the domain model is fetched only when get() runs.
   */
  public static Factory<RenameFileViewModel> create(Provider<DomainModel> domainModelProvider) {
    return new RenameFileViewModel_Factory(domainModelProvider);
  }

  public static RenameFileViewModel newRenameFileViewModel(DomainModel domainModel) {
    return new RenameFileViewModel(domainModel);
  }
}
