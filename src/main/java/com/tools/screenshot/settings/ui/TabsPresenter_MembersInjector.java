/*
 * Sets the tabs presenter's deviceConfig field from a provider, asking for one DeviceConfig on
 * each injectMembers call. The settings activity depends on this having run before it checks
 * canRecord.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.main.DeviceConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabsPresenter_MembersInjector implements MembersInjector<TabsPresenter> {
  private final Provider<DeviceConfig> deviceConfigProvider;

  public TabsPresenter_MembersInjector(Provider<DeviceConfig> deviceConfigProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
  }

  public static MembersInjector<TabsPresenter> create(Provider<DeviceConfig> deviceConfigProvider) {
    return new TabsPresenter_MembersInjector(deviceConfigProvider);
  }

  @Override
  public final void injectMembers(TabsPresenter instance) {
    injectDeviceConfig(instance, deviceConfigProvider.get());
  }

  /**
   * Assigns a config the caller already holds, without going through the provider.
   */
  public static void injectDeviceConfig(
      TabsPresenter instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }
}
