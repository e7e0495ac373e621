/*
 * Dagger injector that sets TextOverlay.textSettings from a Provider. It fetches one value per
 * injectMembers call and assigns it through the static injectTextSettings.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlay_MembersInjector implements MembersInjector<TextOverlay> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlay_MembersInjector(Provider<TextSettings> textSettingsProvider) {
    this.textSettingsProvider = textSettingsProvider;
  }

  public static MembersInjector<TextOverlay> create(Provider<TextSettings> textSettingsProvider) {
    return new TextOverlay_MembersInjector(textSettingsProvider);
  }

  @Override
  public final void injectMembers(TextOverlay instance) {
    injectTextSettings(instance, textSettingsProvider.get());
  }

  public static void injectTextSettings(TextOverlay instance, TextSettings textSettings) {
    // Replaces whatever the constructor had assigned.
    instance.textSettings = textSettings;
  }
}
