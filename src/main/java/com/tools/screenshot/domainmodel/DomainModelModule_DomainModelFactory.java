package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DomainModel from an ImageRepository and a VideoLoader, each fetched from its own
 * provider, through DomainModelModule.domainModel.
 */
public final class DomainModelModule_DomainModelFactory implements Factory<DomainModel> {
  private final DomainModelModule module;

  private final Provider<ImageRepository> imageDaoProvider;

  private final Provider<VideoLoader> videoDaoProvider;

  public DomainModelModule_DomainModelFactory(DomainModelModule module,
      Provider<ImageRepository> imageDaoProvider,
      Provider<VideoLoader> videoDaoProvider) {
    this.module = module;
    this.imageDaoProvider = imageDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
  }

  /**
   * Java evaluates arguments left to right, so the image store is fetched before the video store
   * and any failure while building images surfaces first; a null from the module throws
   * NullPointerException.
   */
  @Override
  public DomainModel get() {
    return Preconditions.checkNotNull(
        module.domainModel(imageDaoProvider.get(), videoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<DomainModel> create(DomainModelModule module,
      Provider<ImageRepository> imageDaoProvider,
      Provider<VideoLoader> videoDaoProvider) {
    return new DomainModelModule_DomainModelFactory(module, imageDaoProvider, videoDaoProvider);
  }
}
