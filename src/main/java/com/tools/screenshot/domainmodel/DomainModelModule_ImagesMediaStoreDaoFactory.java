package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the ContentPathResolver by passing a Context from its provider to
 * DomainModelModule.imagesMediaStoreDao.
 */
public final class DomainModelModule_ImagesMediaStoreDaoFactory implements Factory<ContentPathResolver> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_ImagesMediaStoreDaoFactory(DomainModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context and has the module build a new ContentPathResolver, since the
   * module creates one on every call; a null result throws NullPointerException.
   */
  @Override
  public ContentPathResolver get() {
    return Preconditions.checkNotNull(
        module.imagesMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentPathResolver> create(DomainModelModule module,
      Provider<Context> contextProvider) {
    return new DomainModelModule_ImagesMediaStoreDaoFactory(module, contextProvider);
  }
}
