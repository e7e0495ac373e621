package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates ImageSaveSettings for the injection graph by pulling ScreenshotSettings from its
 * provider and passing it to DomainModelModule.bitmapDao.
 */
public final class DomainModelModule_BitmapDaoFactory implements Factory<ImageSaveSettings> {
  private final DomainModelModule module;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public DomainModelModule_BitmapDaoFactory(DomainModelModule module,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    this.module = module;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  /**
   * Each call reads the provider again and calls the module anew, so no instance is kept here; a
   * null result throws NullPointerException with the given message.
   */
  @Override
  public ImageSaveSettings get() {
    return Preconditions.checkNotNull(
        module.bitmapDao(screenshotSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory with the same two arguments as the constructor.
   */
  public static Factory<ImageSaveSettings> create(DomainModelModule module,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new DomainModelModule_BitmapDaoFactory(module, screenshotSettingsProvider);
  }
}
