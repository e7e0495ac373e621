/*
 * Fills the four @Inject fields of ScreenshotSettingsPresenter from providers. injectMembers takes
 * one value from each provider and assigns it through a static helper, writing the package-private
 * fields directly from the same package. Until it runs those fields stay null, which is why the
 * fragment injects the presenter before using its shared preferences.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotSettingsPresenter_MembersInjector implements MembersInjector<ScreenshotSettingsPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields the same instance depends on each provider.
   */
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public ScreenshotSettingsPresenter_MembersInjector(Provider<DeviceConfig> deviceConfigProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ScreenshotSettings> screenshotSettingsProvider) {  
    this.deviceConfigProvider = deviceConfigProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ScreenshotSettingsPresenter> create(Provider<DeviceConfig> deviceConfigProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ScreenshotSettings> screenshotSettingsProvider) {  
      return new ScreenshotSettingsPresenter_MembersInjector(deviceConfigProvider, screenshotManagerProvider, sharedPreferencesProvider, screenshotSettingsProvider);
  }

  @Override
  public final void injectMembers(ScreenshotSettingsPresenter instance) {  
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unset.
    injectDeviceConfig(instance, deviceConfigProvider.get());
    injectScreenshotManager(instance, screenshotManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectScreenshotSettings(instance, screenshotSettingsProvider.get());
  }

  /**
   * Each helper sets one field and can also be called on its own to supply a single dependency.
   */
  public static void injectDeviceConfig(ScreenshotSettingsPresenter instance, DeviceConfig deviceConfig) {
    instance.deviceConfig = deviceConfig;
  }

  public static void injectScreenshotManager(ScreenshotSettingsPresenter instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectSharedPreferences(ScreenshotSettingsPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectScreenshotSettings(ScreenshotSettingsPresenter instance, ScreenshotSettings screenshotSettings) {
    instance.screenshotSettings = screenshotSettings;
  }
}
