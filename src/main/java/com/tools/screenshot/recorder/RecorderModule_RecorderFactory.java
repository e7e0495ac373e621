/*
 * Supplies the ScreenRecorder to Dagger by passing the current Context, Configuration and
 * VideoSettings from their providers to RecorderModule.provideRecorder. The factory itself caches
 * nothing, so each get() builds a recorder anew.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_RecorderFactory implements Factory<ScreenRecorder> {
  private final RecorderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  public RecorderModule_RecorderFactory(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public final ScreenRecorder get() {
    // A null recorder from provideRecorder raises a NullPointerException with the message below.
    // Each call also asks configurationProvider for a Configuration.
    return Preconditions.checkNotNull(
        RecorderModule.provideRecorder(
            contextProvider.get(), configurationProvider.get(), videoSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenRecorder> create(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    // Only stores the module and providers; none of them is queried until get().
    return new RecorderModule_RecorderFactory(
        module, contextProvider, configurationProvider, videoSettingsProvider);
  }

  /** Proxies {@link RecorderModule#provideRecorder(Context, Configuration, VideoSettings)}. */
  public static ScreenRecorder proxyRecorder(
      RecorderModule instance,
      Context context,
      Configuration configuration,
      VideoSettings settings) {
    // Bypasses the providers and the null check, calling provideRecorder directly with the given
    // values.
    return RecorderModule.provideRecorder(context, configuration, settings);
  }
}
