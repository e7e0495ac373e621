/*
 * Sets the presenter's deviceConfig field from a provider, asking the provider for one
 * DeviceConfig each time injectMembers runs and writing it straight into the package-visible
 * field.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.main.DeviceConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragmentPresenter_MembersInjector implements MembersInjector<AppSettingsFragmentPresenter> {
  private final Provider<DeviceConfig> deviceConfigProvider;

  public AppSettingsFragmentPresenter_MembersInjector(Provider<DeviceConfig> deviceConfigProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AppSettingsFragmentPresenter> create(
      Provider<DeviceConfig> deviceConfigProvider) {
    return new AppSettingsFragmentPresenter_MembersInjector(deviceConfigProvider);
  }

  @Override
  public final void injectMembers(AppSettingsFragmentPresenter instance) {
    injectDeviceConfig(instance, deviceConfigProvider.get());
  }

  /**
   * Writes the given config without calling the provider, for callers that already hold one.
   */
  public static void injectDeviceConfig(
      AppSettingsFragmentPresenter instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }
}
