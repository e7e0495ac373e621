/*
 * Builds DeleteMediaViewModel instances for dependency injection. get() creates a new view model
 * on every call, using the domain model from the provider. newDeleteMediaViewModel builds one from
 * a domain model passed in directly.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMediaViewModel_Factory implements Factory<DeleteMediaViewModel> {
  private final Provider<DomainModel> domainModelProvider;

  public DeleteMediaViewModel_Factory(Provider<DomainModel> domainModelProvider) {
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public DeleteMediaViewModel get() {
    return new DeleteMediaViewModel(domainModelProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the domain model is fetched only when get() runs.
   */
  public static Factory<DeleteMediaViewModel> create(Provider<DomainModel> domainModelProvider) {
    return new DeleteMediaViewModel_Factory(domainModelProvider);
  }

  public static DeleteMediaViewModel newDeleteMediaViewModel(DomainModel domainModel) {
    return new DeleteMediaViewModel(domainModel);
  }
}
