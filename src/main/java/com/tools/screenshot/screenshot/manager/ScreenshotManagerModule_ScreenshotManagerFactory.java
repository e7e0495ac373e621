/*
 * Dagger factory that produces the ScreenshotManager by passing the provided
 * ScreenshotManagerFactory to ScreenshotManagerModule.
 */
package com.tools.screenshot.screenshot.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotManagerModule_ScreenshotManagerFactory implements Factory<ScreenshotManager> {

	private final ScreenshotManagerModule module;

	private final Provider<ScreenshotManagerFactory> screenshotManagerFactoryProvider;

	public ScreenshotManagerModule_ScreenshotManagerFactory(
			ScreenshotManagerModule module,
			Provider<ScreenshotManagerFactory> screenshotManagerFactoryProvider) {
		this.module = module;
		this.screenshotManagerFactoryProvider = screenshotManagerFactoryProvider;
	}

	/**
	 * Calls the module on every get. A null result raises an exception with the given message,
	 * although each branch of the module returns a new object.
	 */
	@Override
	public ScreenshotManager get() {
		return Preconditions.checkNotNull(module.screenshotManager(screenshotManagerFactoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static Factory<ScreenshotManager> create(ScreenshotManagerModule module,
	                                                Provider<ScreenshotManagerFactory> screenshotManagerFactoryProvider) {
		return new ScreenshotManagerModule_ScreenshotManagerFactory(module,
				screenshotManagerFactoryProvider);
	}
}
