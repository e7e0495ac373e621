package com.tools.screenshot.camera;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the wrapper that applies the camera settings to a CameraView. One per component: each
 * screen or service that builds a component wraps its own view.
 */
@Module
public class CameraModule {

  @Provides
  @Singleton
  static CameraViewWrapper cameraViewWrapper(MiscNotificationFactory miscNotificationFactory,
                                             CameraSettings cameraSettings) {
    return new CameraViewWrapper(miscNotificationFactory, cameraSettings);
  }
}
