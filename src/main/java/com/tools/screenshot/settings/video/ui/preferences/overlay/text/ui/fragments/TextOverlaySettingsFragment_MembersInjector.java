/*
 * Sets the fragment's TextSettings field from a Dagger provider. The component calls
 * injectMembers, which fetches one value from the provider per call, and the static
 * injectTextSettings assigns a given value directly.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlaySettingsFragment_MembersInjector
    implements MembersInjector<TextOverlaySettingsFragment> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlaySettingsFragment_MembersInjector(
      Provider<TextSettings> textSettingsProvider) {
    this.textSettingsProvider = textSettingsProvider;
  }

  /**
   * Same result as the constructor, offered as a static factory.
   */
  public static MembersInjector<TextOverlaySettingsFragment> create(
      Provider<TextSettings> textSettingsProvider) {
    return new TextOverlaySettingsFragment_MembersInjector(textSettingsProvider);
  }

  @Override
  public final void injectMembers(TextOverlaySettingsFragment instance) {
    injectTextSettings(instance, textSettingsProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field cannot be private.
   */
  public static void injectTextSettings(TextOverlaySettingsFragment instance,
      TextSettings textSettings) {
    instance.textSettings = textSettings;
  }
}
