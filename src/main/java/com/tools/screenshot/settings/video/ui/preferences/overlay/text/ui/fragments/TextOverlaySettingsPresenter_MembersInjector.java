/*
 * Sets the presenter's SharedPreferences field from a Dagger provider. injectMembers fetches one
 * instance from the provider per call and passes it to the static injectSharedPreferences, which
 * assigns the field and can also be called directly.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlaySettingsPresenter_MembersInjector
    implements MembersInjector<TextOverlaySettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TextOverlaySettingsPresenter_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Same result as the constructor, offered as a static factory.
   */
  public static MembersInjector<TextOverlaySettingsPresenter> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TextOverlaySettingsPresenter_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(TextOverlaySettingsPresenter instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay package-private and non-final.
   */
  public static void injectSharedPreferences(TextOverlaySettingsPresenter instance,
      SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }
}
