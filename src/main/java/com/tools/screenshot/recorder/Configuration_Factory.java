/*
 * Builds Configuration instances for Dagger from three providers: the Context, the FileGenerator
 * and the VideoSettings.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Configuration_Factory implements Factory<Configuration> {
  private final Provider<Context> contextProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  public Configuration_Factory(Provider<Context> contextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    this.contextProvider = contextProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public final Configuration get() {
    // Each call pulls current values from all three providers and constructs a new Configuration.
    // That means each call also runs createOutputFile and re-reads the display size and settings.
    return new Configuration(contextProvider.get(), fileGeneratorProvider.get(),
        videoSettingsProvider.get());
  }

  public static Factory<Configuration> create(Provider<Context> contextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    // Only wraps the given providers; nothing is fetched until get().
    return new Configuration_Factory(contextProvider, fileGeneratorProvider, videoSettingsProvider);
  }
}
