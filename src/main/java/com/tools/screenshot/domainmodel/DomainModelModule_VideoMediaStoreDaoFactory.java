package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ExternalVideoLoader by passing a Context from its provider to
 * DomainModelModule.videoMediaStoreDao.
 */
public final class DomainModelModule_VideoMediaStoreDaoFactory implements Factory<ExternalVideoLoader> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_VideoMediaStoreDaoFactory(DomainModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The module builds a new ExternalVideoLoader on each call, since nothing is kept here; a null
   * result throws NullPointerException.
   */
  @Override
  public ExternalVideoLoader get() {
    return Preconditions.checkNotNull(
        module.videoMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ExternalVideoLoader> create(DomainModelModule module,
      Provider<Context> contextProvider) {
    return new DomainModelModule_VideoMediaStoreDaoFactory(module, contextProvider);
  }
}
