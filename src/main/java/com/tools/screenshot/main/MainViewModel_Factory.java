/*
 * Builds MainViewModel instances from four providers kept as fields; create() makes the factory,
 * and newMainViewModel skips the providers and takes ready values. Building a MainViewModel runs
 * the BillingViewModel constructor, which registers the view model as billing listener and calls
 * initialize, so each get() asks the billing service for owned products again.
 */
package com.tools.screenshot.main;

import android.content.Context;

import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new view model and resolves every provider on each call.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    this.contextProvider = contextProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  @Override
  public MainViewModel get() {
    // The screenshoter passed in here is destroyed by the view model's onCleared, so the view
    // model treats it as its own.
    return new MainViewModel(contextProvider.get(), deviceConfigProvider.get(),
        rootedDevicedScreenshoterProvider.get(), billingHandlerProvider.get());
  }

  public static Factory<MainViewModel> create(Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    return new MainViewModel_Factory(contextProvider, deviceConfigProvider,
        rootedDevicedScreenshoterProvider, billingHandlerProvider);
  }

  /**
   * Bypasses the providers: the caller supplies every dependency, in the same order as the
   * constructor.
   */
  public static MainViewModel newMainViewModel(Context context, DeviceConfig deviceConfig,
      RootedDevicedScreenshoter rootedDevicedScreenshoter, BillingHandler billingHandler) {
    return new MainViewModel(context, deviceConfig, rootedDevicedScreenshoter, billingHandler);
  }
}
