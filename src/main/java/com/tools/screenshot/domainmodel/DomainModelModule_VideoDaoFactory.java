package com.tools.screenshot.domainmodel;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the VideoLoader from a FileHelper, an ExternalVideoLoader, the MediaScanner and a
 * metadata retriever factory, each supplied by its own provider, through
 * DomainModelModule.videoDao. The FileHelper and MediaScanner providers are the same types the
 * image factory asks for, so with scoped bindings both repositories share those objects.
 */
public final class DomainModelModule_VideoDaoFactory implements Factory<VideoLoader> {
  private final DomainModelModule module;

  private final Provider<FileHelper> fileDaoProvider;

  private final Provider<ExternalVideoLoader> videoMediaStoreDaoProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<SafeMediaMetadataRetriever.Factory> retrieverFactoryProvider;

  /**
   * Stores the four providers without resolving them.
   */
  public DomainModelModule_VideoDaoFactory(DomainModelModule module,
      Provider<FileHelper> fileDaoProvider,
      Provider<ExternalVideoLoader> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<SafeMediaMetadataRetriever.Factory> retrieverFactoryProvider) {
    this.module = module;
    this.fileDaoProvider = fileDaoProvider;
    this.videoMediaStoreDaoProvider = videoMediaStoreDaoProvider;
    this.mediaScannerProvider = mediaScannerProvider;
    this.retrieverFactoryProvider = retrieverFactoryProvider;
  }

  /**
   * Providers are asked left to right on every call and nothing is cached here; a null VideoLoader
   * throws NullPointerException.
   */
  @Override
  public VideoLoader get() {
    return Preconditions.checkNotNull(
        module.videoDao(fileDaoProvider.get(), videoMediaStoreDaoProvider.get(), mediaScannerProvider.get(), retrieverFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor with the same parameters in the same order.
   */
  public static Factory<VideoLoader> create(DomainModelModule module,
      Provider<FileHelper> fileDaoProvider,
      Provider<ExternalVideoLoader> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<SafeMediaMetadataRetriever.Factory> retrieverFactoryProvider) {
    return new DomainModelModule_VideoDaoFactory(module, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, retrieverFactoryProvider);
  }
}
