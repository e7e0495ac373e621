/*
 * Dagger members injector that fills the widget provider's package-private screenshotManager field
 * from a Provider.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotCaptureAppWidgetProvider_MembersInjector implements MembersInjector<ScreenshotCaptureAppWidgetProvider> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ScreenshotCaptureAppWidgetProvider_MembersInjector(Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<ScreenshotCaptureAppWidgetProvider> create(Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ScreenshotCaptureAppWidgetProvider_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public final void injectMembers(ScreenshotCaptureAppWidgetProvider instance) {
    // The Provider is queried on every call, so whether providers share one ScreenshotManager
    // depends on how that Provider is scoped.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  /**
   * Writes the field directly, which is why the field cannot be private.
   */
  public static void injectScreenshotManager(ScreenshotCaptureAppWidgetProvider instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }
}
