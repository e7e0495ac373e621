/*
 * Dagger factory that builds ScreenshotManagerFactory from three providers.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotManagerFactory_Factory implements Factory<ScreenshotManagerFactory> {

	private final Provider<Context> contextProvider;

	private final Provider<DeviceConfig> deviceConfigProvider;

	private final Provider<SharedPreferences> sharedPreferencesProvider;

	/**
	 * Stores the providers without calling them, so the dependencies are resolved only when get
	 * runs.
	 */
	public ScreenshotManagerFactory_Factory(
			Provider<Context> contextProvider,
			Provider<DeviceConfig> deviceConfigProvider,
			Provider<SharedPreferences> sharedPreferencesProvider) {
		this.contextProvider = contextProvider;
		this.deviceConfigProvider = deviceConfigProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	/**
	 * Queries each provider and builds a new ScreenshotManagerFactory on every call; this class
	 * caches nothing.
	 */
	@Override
	public ScreenshotManagerFactory get() {
		return new ScreenshotManagerFactory(
				contextProvider.get(),
				deviceConfigProvider.get(),
				sharedPreferencesProvider.get());
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static Factory<ScreenshotManagerFactory> create(
			Provider<Context> contextProvider,
			Provider<DeviceConfig> deviceConfigProvider,
			Provider<SharedPreferences> sharedPreferencesProvider) {
		return new ScreenshotManagerFactory_Factory(
				contextProvider,
				deviceConfigProvider,
				sharedPreferencesProvider);
	}

	/**
	 * Builds the factory from values already in hand, bypassing the providers.
	 */
	public static ScreenshotManagerFactory newScreenshotManagerFactory(Context context, DeviceConfig deviceConfig, SharedPreferences preferences) {
		return new ScreenshotManagerFactory(context, deviceConfig, preferences);
	}
}
