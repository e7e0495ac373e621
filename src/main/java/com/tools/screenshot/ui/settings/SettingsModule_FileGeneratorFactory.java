/*
 * Dagger factory that produces FileGenerator by calling SettingsModule.fileGenerator with the
 * current VideoSettings and ScreenshotSettings from its providers. Each get() calls the module
 * method again and caches nothing.
 */
package com.tools.screenshot.ui.settings;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_FileGeneratorFactory implements Factory<FileGenerator> {
  private final SettingsModule module;

  private final Provider<VideoSettings> videoSettingsProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public SettingsModule_FileGeneratorFactory(SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    this.module = module;
    this.videoSettingsProvider = videoSettingsProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public FileGenerator get() {
    // A null from the module method is turned into a NullPointerException with this message,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.fileGenerator(videoSettingsProvider.get(), screenshotSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it does the same as calling the constructor.
   */
  public static Factory<FileGenerator> create(SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new SettingsModule_FileGeneratorFactory(module, videoSettingsProvider, screenshotSettingsProvider);
  }
}
