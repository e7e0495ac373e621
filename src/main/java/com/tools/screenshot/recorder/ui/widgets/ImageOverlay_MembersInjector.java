/*
 * Dagger injector that sets ImageOverlay.imageSettings from a Provider. injectMembers fetches one
 * value per call and writes it through the static injectImageSettings, and create only wraps the
 * provider.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlay_MembersInjector implements MembersInjector<ImageOverlay> {
  private final Provider<ImageSettings> imageSettingsProvider;

  public ImageOverlay_MembersInjector(Provider<ImageSettings> imageSettingsProvider) {
    this.imageSettingsProvider = imageSettingsProvider;
  }

  public static MembersInjector<ImageOverlay> create(Provider<ImageSettings> imageSettingsProvider) {
    return new ImageOverlay_MembersInjector(imageSettingsProvider);
  }

  @Override
  public final void injectMembers(ImageOverlay instance) {
    injectImageSettings(instance, imageSettingsProvider.get());
  }

  public static void injectImageSettings(ImageOverlay instance, ImageSettings imageSettings) {
    // Replaces whatever the constructor had assigned.
    instance.imageSettings = imageSettings;
  }
}
