/*
 * Sets the ScreenshotManager field of a StartServiceActivity after the activity exists.
 * injectMembers asks the provider for a value each time it runs, while the static
 * injectScreenshotManager writes a value it is given directly.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartServiceActivity_MembersInjector
    implements MembersInjector<StartServiceActivity> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public StartServiceActivity_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<StartServiceActivity> create(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new StartServiceActivity_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public final void injectMembers(StartServiceActivity instance) {
    // The field stays null until this runs, so it has to come before any use of the manager.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  public static void injectScreenshotManager(
      StartServiceActivity instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }
}
