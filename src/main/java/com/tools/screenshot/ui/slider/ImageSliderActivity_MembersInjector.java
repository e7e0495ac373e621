/*
 * Fills the slider activity's three injected fields from providers, reading each once per
 * injectMembers call in declaration order; the static setters can also set one field on their own.
 */
package com.tools.screenshot.ui.slider;

import android.arch.lifecycle.ViewModelProvider;

import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("DefaultFileTemplate")
public final class ImageSliderActivity_MembersInjector implements MembersInjector<ImageSliderActivity> {
  private final Provider<ExtrasGetter> extrasGetterProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ImageSliderActivity_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.extrasGetterProvider = extrasGetterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ImageSliderActivity> create(
      Provider<ExtrasGetter> extrasGetterProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ImageSliderActivity_MembersInjector(extrasGetterProvider, intentFactoryProvider, factoryProvider);
  }

  /**
   * A throwing provider stops the sequence, leaving later fields at their previous values.
   */
  @Override
  public void injectMembers(ImageSliderActivity instance) {
    injectExtrasGetter(instance, extrasGetterProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectExtrasGetter(ImageSliderActivity instance, ExtrasGetter extrasGetter) {
    instance.extrasGetter = extrasGetter;
  }

  public static void injectIntentFactory(ImageSliderActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The target field name differs from the provider's: the ViewModelProvider.Factory lands in
   * viewModelFactory.
   */
  public static void injectFactory(ImageSliderActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
