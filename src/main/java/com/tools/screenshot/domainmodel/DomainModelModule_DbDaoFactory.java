package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives the graph a FavoritesDatabase by taking a Context from its provider and calling
 * DomainModelModule.dbDao.
 */
public final class DomainModelModule_DbDaoFactory implements Factory<FavoritesDatabase> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_DbDaoFactory(DomainModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on every call, and the module builds a new FavoritesDatabase each time,
   * so any reuse depends on scoping outside this class; a null throws NullPointerException.
   */
  @Override
  public FavoritesDatabase get() {
    return Preconditions.checkNotNull(
        module.dbDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesDatabase> create(DomainModelModule module,
      Provider<Context> contextProvider) {
    return new DomainModelModule_DbDaoFactory(module, contextProvider);
  }
}
