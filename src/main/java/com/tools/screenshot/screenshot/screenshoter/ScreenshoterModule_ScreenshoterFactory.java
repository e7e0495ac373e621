/*
 * Dagger factory that yields the possibly null Screenshoter from ScreenshoterModule's static
 * provider.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshoterModule_ScreenshoterFactory implements Factory<Screenshoter> {

	private final ScreenshoterModule module;

	private final Provider<ScreenshoterFactory> screenshoterFactoryProvider;

	public ScreenshoterModule_ScreenshoterFactory(
			ScreenshoterModule module,
			Provider<ScreenshoterFactory> screenshoterFactoryProvider) {
		this.module = module;
		this.screenshoterFactoryProvider = screenshoterFactoryProvider;
	}

	/**
	 * Unlike the rooted factory, there is no null check, so a null from the module reaches the
	 * caller when the device cannot capture.
	 */
	@Override
	@Nullable
	public Screenshoter get() {
		return ScreenshoterModule.provideScreenshoter(screenshoterFactoryProvider.get());
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static Factory<Screenshoter> create(ScreenshoterModule module,
	                                           Provider<ScreenshoterFactory> screenshoterFactoryProvider) {
		return new ScreenshoterModule_ScreenshoterFactory(module, screenshoterFactoryProvider);
	}

	/**
	 * Calls the static provider directly with the given factory, so it may also return null.
	 */
	@Nullable
	public static Screenshoter proxyScreenshoter(
			ScreenshoterModule instance,
			ScreenshoterFactory screenshoterFactory) {
		return ScreenshoterModule.provideScreenshoter(screenshoterFactory);
	}
}
