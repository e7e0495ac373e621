/*
 * Dagger members injector that sets the presenter's package-private screenshotManager field from a
 * Provider. The presenter is built by hand in the activity, so its field has to be filled by a
 * separate injection step.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleScreenshotServiceActivityPresenter_MembersInjector implements MembersInjector<ToggleScreenshotServiceActivityPresenter> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ToggleScreenshotServiceActivityPresenter_MembersInjector(Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<ToggleScreenshotServiceActivityPresenter> create(Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ToggleScreenshotServiceActivityPresenter_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public final void injectMembers(ToggleScreenshotServiceActivityPresenter instance) {
    // Must run before toggleScreenshotService or any manager callback, since both read this field.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  public static void injectScreenshotManager(ToggleScreenshotServiceActivityPresenter instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }
}
