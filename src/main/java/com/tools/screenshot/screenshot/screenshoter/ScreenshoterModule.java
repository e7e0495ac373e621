/*
 * Supplies a singleton rooted screenshoter and an unscoped, possibly null, Screenshoter chosen by
 * device capability and API level.
 */
package com.tools.screenshot.screenshot.screenshoter;

import ab.utils.VersionUtils;

import android.support.annotation.Nullable;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ScreenshoterModule {

	@Singleton
	@Provides
	static RootedDevicedScreenshoter provideRootedDevicedScreenshoter(FileGenerator fileGenerator){
		return new RootedDevicedScreenshoter(fileGenerator);
	}

	/**
	 * Returns null when the device cannot capture, so injection sites must allow null. It is
	 * unscoped, so each injection builds a new instance. A MediaProjection instance starts its own
	 * HandlerThread, and the rooted one here is separate from the singleton above.
	 */
	@Provides
	@Nullable
	static Screenshoter provideScreenshoter(ScreenshoterFactory factory){
		if (factory.deviceConfig.canCapture()) {
			if (VersionUtils.isLollipopOrAbove()) {
				return new MediaProjectionScreenshoter(factory.context, factory.domainModel, factory.fileGenerator, factory.notificationFactory);
			} else {
				// older implementation, needs root
				return new RootedDevicedScreenshoter(factory.fileGenerator);
			}
		} else {
			return null;
		}
	}

}
