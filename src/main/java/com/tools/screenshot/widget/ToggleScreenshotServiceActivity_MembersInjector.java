/*
 * Dagger members injector that sets the activity's viewModelFactory field from a Provider.
 */
package com.tools.screenshot.widget;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleScreenshotServiceActivity_MembersInjector implements MembersInjector<ToggleScreenshotServiceActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ToggleScreenshotServiceActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ToggleScreenshotServiceActivity> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ToggleScreenshotServiceActivity_MembersInjector(factoryProvider);
  }

  @Override
  public final void injectMembers(ToggleScreenshotServiceActivity instance) {
    // The factory has to be set before onCreate asks ViewModelProviders for the BillingViewModel.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the package-private field directly.
   */
  public static void injectFactory(ToggleScreenshotServiceActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
