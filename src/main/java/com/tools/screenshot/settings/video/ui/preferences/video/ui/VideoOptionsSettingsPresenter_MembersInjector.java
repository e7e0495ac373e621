/*
 * Dagger members injector that fills the presenter's preferences field from a provider, asking the
 * provider for a value on each injectMembers call.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoOptionsSettingsPresenter_MembersInjector implements MembersInjector<VideoOptionsSettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoOptionsSettingsPresenter_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VideoOptionsSettingsPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoOptionsSettingsPresenter_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(VideoOptionsSettingsPresenter instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes the field directly, which is why the presenter's preferences field cannot be private.
   */
  public static void injectSharedPreferences(VideoOptionsSettingsPresenter instance, SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }
}
