/*
 * Dagger MembersInjector that fills the presenter's preferences field. injectMembers takes the
 * value from the provider at the moment it runs, and the static injectSharedPreferences assigns a
 * given instance directly, with no provider involved.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSettingsPresenter_MembersInjector
    implements MembersInjector<VideoSettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsPresenter_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VideoSettingsPresenter> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsPresenter_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(VideoSettingsPresenter instance) {
    // The provider is queried once per call, so each injection uses whatever instance the provider
    // returns at that moment.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      VideoSettingsPresenter instance, SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }
}
