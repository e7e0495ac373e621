package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the ImageRepository from six dependencies, each pulled from its own provider: file
 * helper, favorites database, image content resolver, media scanner, save settings and file
 * generator. It hands them to DomainModelModule.imageDao in that order and rejects a null result.
 */
public final class DomainModelModule_ImageDaoFactory implements Factory<ImageRepository> {
  private final DomainModelModule module;

  private final Provider<FileHelper> fileDaoProvider;

  private final Provider<FavoritesDatabase> dbDaoProvider;

  private final Provider<ContentPathResolver> imagesMediaStoreDaoProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<ImageSaveSettings> bitmapDaoProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public DomainModelModule_ImageDaoFactory(DomainModelModule module,
      Provider<FileHelper> fileDaoProvider,
      Provider<FavoritesDatabase> dbDaoProvider,
      Provider<ContentPathResolver> imagesMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<ImageSaveSettings> bitmapDaoProvider,
      Provider<FileGenerator> fileGeneratorProvider) {
    this.module = module;
    this.fileDaoProvider = fileDaoProvider;
    this.dbDaoProvider = dbDaoProvider;
    this.imagesMediaStoreDaoProvider = imagesMediaStoreDaoProvider;
    this.mediaScannerProvider = mediaScannerProvider;
    this.bitmapDaoProvider = bitmapDaoProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers run in field order, and one that
   * throws stops the build before later ones are asked. Each call builds from fresh provider
   * results, with nothing cached here.
   */
  @Override
  public ImageRepository get() {
    return Preconditions.checkNotNull(
        module.imageDao(fileDaoProvider.get(), dbDaoProvider.get(), imagesMediaStoreDaoProvider.get(), mediaScannerProvider.get(), bitmapDaoProvider.get(), fileGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and as imageDao.
   */
  public static Factory<ImageRepository> create(DomainModelModule module,
      Provider<FileHelper> fileDaoProvider,
      Provider<FavoritesDatabase> dbDaoProvider,
      Provider<ContentPathResolver> imagesMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<ImageSaveSettings> bitmapDaoProvider,
      Provider<FileGenerator> fileGeneratorProvider) {
    return new DomainModelModule_ImageDaoFactory(module, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, fileGeneratorProvider);
  }
}
