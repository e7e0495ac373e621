/*
 * Supplies RecorderSettings by passing five provided values into SettingsModule.recorderSettings:
 * a Context, two preference stores of different types, and the already built stop and video
 * settings. The factory holds only providers, so every get() fetches fresh values from each of
 * them and asks the module again. The StopRecorderSettings and VideoSettings it hands over come
 * from their own providers, which can be the matching factories in this package.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_RecorderSettingsFactory implements Factory<RecorderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is the ISharedPreferences store, a separate type from the Android SharedPreferences
   * below. Both are needed because RecorderSettings reads some keys through one and some through
   * the other.
   */
  private final Provider<ISharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<StopRecorderSettings> stopRecorderSettingsProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  public SettingsModule_RecorderSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<ISharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StopRecorderSettings> stopRecorderSettingsProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.stopRecorderSettingsProvider = stopRecorderSettingsProvider;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public RecorderSettings get() {
    // Argument order follows recorderSettings' parameter order. A null result throws with the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.recorderSettings(contextProvider.get(), preferencesProvider.get(), sharedPreferencesProvider.get(), stopRecorderSettingsProvider.get(), videoSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecorderSettings> create(SettingsModule module,
      Provider<Context> contextProvider,
      Provider<ISharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StopRecorderSettings> stopRecorderSettingsProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    return new SettingsModule_RecorderSettingsFactory(module, contextProvider, preferencesProvider, sharedPreferencesProvider, stopRecorderSettingsProvider, videoSettingsProvider);
  }
}
