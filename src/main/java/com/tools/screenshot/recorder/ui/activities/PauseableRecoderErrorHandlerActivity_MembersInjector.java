/*
 * Dagger injector that fills the activity's package-private videoSettings field from a Provider.
 * create only wraps the provider. injectMembers asks the provider for a value and hands it to the
 * static injectVideoSettings, which assigns the field directly.
 */
package com.tools.screenshot.recorder.ui.activities;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PauseableRecoderErrorHandlerActivity_MembersInjector implements
        MembersInjector<PauseableRecoderErrorHandlerActivity> {
  private final Provider<VideoSettings> videoSettingsProvider;

  public PauseableRecoderErrorHandlerActivity_MembersInjector(
      Provider<VideoSettings> videoSettingsProvider) {
    this.videoSettingsProvider = videoSettingsProvider;
  }

  public static MembersInjector<PauseableRecoderErrorHandlerActivity> create(
      Provider<VideoSettings> videoSettingsProvider) {
    return new PauseableRecoderErrorHandlerActivity_MembersInjector(videoSettingsProvider);
  }

  @Override
  public final void injectMembers(PauseableRecoderErrorHandlerActivity instance) {
    // The provider is asked again on each call, so whether repeated injections share one instance
    // depends on how it is bound.
    injectVideoSettings(instance, videoSettingsProvider.get());
  }

  public static void injectVideoSettings(PauseableRecoderErrorHandlerActivity instance,
      VideoSettings videoSettings) {
    instance.videoSettings = videoSettings;
  }
}
