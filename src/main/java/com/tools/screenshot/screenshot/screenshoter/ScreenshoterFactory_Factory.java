/*
 * Dagger factory that builds ScreenshoterFactory from five providers; ScreenshoterModule then
 * reads the result's fields to choose a Screenshoter.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshoterFactory_Factory implements Factory<ScreenshoterFactory> {

	private final Provider<Context> contextProvider;

	private final Provider<DomainModel> domainModelProvider;

	private final Provider<FileGenerator> fileGeneratorProvider;

	private final Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider;

	private final Provider<DeviceConfig> deviceConfigProvider;

	/**
	 * Stores the providers without calling them, so each dependency is resolved only inside get.
	 */
	public ScreenshoterFactory_Factory(
			Provider<Context> contextProvider,
			Provider<DomainModel> domainModelProvider,
			Provider<FileGenerator> fileGeneratorProvider,
			Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider,
			Provider<DeviceConfig> deviceConfigProvider) {
		this.contextProvider = contextProvider;
		this.domainModelProvider = domainModelProvider;
		this.fileGeneratorProvider = fileGeneratorProvider;
		this.screenshotNotificationFactoryProvider = screenshotNotificationFactoryProvider;
		this.deviceConfigProvider = deviceConfigProvider;
	}

	/**
	 * Queries all five providers and returns a new ScreenshoterFactory on every call. Arguments
	 * are passed in constructor order: context, domain model, file generator, notification
	 * factory, device config.
	 */
	@Override
	public ScreenshoterFactory get() {
		return new ScreenshoterFactory(
				contextProvider.get(),
				domainModelProvider.get(),
				fileGeneratorProvider.get(),
				screenshotNotificationFactoryProvider.get(),
				deviceConfigProvider.get());
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static Factory<ScreenshoterFactory> create(
			Provider<Context> contextProvider,
			Provider<DomainModel> domainModelProvider,
			Provider<FileGenerator> fileGeneratorProvider,
			Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider,
			Provider<DeviceConfig> deviceConfigProvider) {
		return new ScreenshoterFactory_Factory(
				contextProvider,
				domainModelProvider,
				fileGeneratorProvider,
				screenshotNotificationFactoryProvider,
				deviceConfigProvider);
	}

	/**
	 * Builds the factory directly from values already in hand, without going through providers.
	 */
	public static ScreenshoterFactory newScreenshoterFactory(Context context, DomainModel domainModel, FileGenerator fileGenerator, ScreenshotNotificationFactory notificationFactory, DeviceConfig deviceConfig) {
		return new ScreenshoterFactory(context, domainModel, fileGenerator, notificationFactory, deviceConfig);
	}
}
