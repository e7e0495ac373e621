/*
 * Chooses the single ScreenshotManager: MediaProjection on Lollipop and above, the legacy manager
 * below that, or the unsupported manager when the device cannot capture.
 */
package com.tools.screenshot.screenshot.manager;

import ab.utils.VersionUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ScreenshotManagerModule {

	@Singleton
	@Provides
	public  ScreenshotManager screenshotManager(ScreenshotManagerFactory factory){
		// Device capability is checked before the API level, so a device that cannot capture gets
		// the unsupported manager at any API level.
		if (factory.deviceConfig.canCapture()) {
			if (VersionUtils.isLollipopOrAbove()) {
				return new MediaProjectionScreenshotManager(factory.context, factory.preferences);
			} else {
				return new LegacyScreenshotManager(factory.context, factory.preferences);
			}
		} else {
			return new UnsupportedScreenshotManager(factory.context, factory.preferences);
		}
	}


}
