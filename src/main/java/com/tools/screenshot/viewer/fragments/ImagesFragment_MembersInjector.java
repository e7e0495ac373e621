/*
 * Dagger members injector for ImagesFragment: it keeps providers for the screenshot settings, the
 * intent factory and the ViewModel factory, and injectMembers copies one value from each into the
 * fragment's package-visible fields.
 */
package com.tools.screenshot.viewer.fragments;

import android.arch.lifecycle.ViewModelProvider;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ImagesFragment_MembersInjector(
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same argument order as the constructor; each call returns a new injector.
   */
  public static MembersInjector<ImagesFragment> create(
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ImagesFragment_MembersInjector(screenshotSettingsProvider, intentFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    // Each provider's get runs once per injectMembers call, in this order; a failing provider
    // stops injection before the later fields.
    injectScreenshotSettings(instance, screenshotSettingsProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectScreenshotSettings(ImagesFragment instance,
      ScreenshotSettings screenshotSettings) {
    instance.screenshotSettings = screenshotSettings;
  }

  public static void injectIntentFactory(ImagesFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectFactory(ImagesFragment instance, ViewModelProvider.Factory factory) {
    // The provider is called factoryProvider but the target field is viewModelFactory; a rename of
    // that field must be mirrored here.
    instance.viewModelFactory = factory;
  }
}
