/*
 * Dagger factory that yields the rooted screenshoter by calling the module's static provider with
 * the provided FileGenerator.
 */
package com.tools.screenshot.screenshot.screenshoter;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_RootedDevicedScreenshoterFactory implements Factory<RootedDevicedScreenshoter> {

	private final ScreenshoterModule module;

	private final Provider<FileGenerator> fileGeneratorProvider;

	public ScreenshoterModule_RootedDevicedScreenshoterFactory(
			ScreenshoterModule module,
			Provider<FileGenerator> fileGeneratorProvider) {
		this.module = module;
		this.fileGeneratorProvider = fileGeneratorProvider;
	}

	/**
	 * A new screenshoter is built on each get; a null result would raise an exception with the
	 * given message.
	 */
	@Override
	public RootedDevicedScreenshoter get() {
		return Preconditions.checkNotNull(ScreenshoterModule.provideRootedDevicedScreenshoter(fileGeneratorProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static Factory<RootedDevicedScreenshoter> create(ScreenshoterModule module,
	                                                        Provider<FileGenerator> fileGeneratorProvider) {
		return new ScreenshoterModule_RootedDevicedScreenshoterFactory(module, fileGeneratorProvider);
	}

	/**
	 * Calls the static provider with the given file generator and skips the null check that get
	 * performs.
	 */
	public static RootedDevicedScreenshoter proxyRootedDevicedScreenshoter(
			ScreenshoterModule instance,
			FileGenerator fileGenerator) {
		return ScreenshoterModule.provideRootedDevicedScreenshoter(fileGenerator);
	}
}
