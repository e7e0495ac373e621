/*
 * Dagger members injector for the tile service that sets its screenshotManager and intentFactory
 * fields from two Providers.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotCaptureTileService_MembersInjector implements MembersInjector<ScreenshotCaptureTileService> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<ToggleScreenshotIntentFactory> intentFactoryProvider;

  public ScreenshotCaptureTileService_MembersInjector(Provider<ScreenshotManager> screenshotManagerProvider, Provider<ToggleScreenshotIntentFactory> intentFactoryProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<ScreenshotCaptureTileService> create(Provider<ScreenshotManager> screenshotManagerProvider, Provider<ToggleScreenshotIntentFactory> intentFactoryProvider) {
    return new ScreenshotCaptureTileService_MembersInjector(screenshotManagerProvider, intentFactoryProvider);
  }

  /**
   * Both Providers are queried on every call, in this order; the service reads these fields in
   * onClick and onStartListening, so injection has to run first.
   */
  @Override
  public final void injectMembers(ScreenshotCaptureTileService instance) {
    injectScreenshotManager(instance, screenshotManagerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Static setters allow injection without building an injector instance; they write the
   * package-private fields directly.
   */
  public static void injectScreenshotManager(ScreenshotCaptureTileService instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectIntentFactory(ScreenshotCaptureTileService instance, ToggleScreenshotIntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
