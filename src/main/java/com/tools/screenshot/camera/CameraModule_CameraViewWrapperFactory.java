/*
 * Supplies CameraViewWrapper objects to Dagger. Each request pulls a MiscNotificationFactory and a
 * CameraSettings from their providers and passes both to the static CameraModule.cameraViewWrapper
 * method. create builds this Factory from a module and two providers. The proxy method makes the
 * same static call with arguments the caller already holds.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_CameraViewWrapperFactory implements Factory<CameraViewWrapper> {
  private final CameraModule module;

  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;

  private final Provider<CameraSettings> cameraSettingsProvider;

  public CameraModule_CameraViewWrapperFactory(
      CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    this.module = module;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    this.cameraSettingsProvider = cameraSettingsProvider;
  }

  @Override
  public CameraViewWrapper get() {
    // Both providers are asked again on each call, and a new wrapper is built each time. If
    // cameraViewWrapper returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null to the injection site.
    return Preconditions.checkNotNull(
        CameraModule.cameraViewWrapper(
            miscNotificationFactoryProvider.get(),
            cameraSettingsProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraViewWrapper> create(
      CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    return new CameraModule_CameraViewWrapperFactory(
        module, miscNotificationFactoryProvider, cameraSettingsProvider);
  }

  /** Proxies {@link CameraModule#cameraViewWrapper(MiscNotificationFactory, CameraSettings)}. */
  public static CameraViewWrapper proxyCameraViewWrapper(
      CameraModule instance,
      MiscNotificationFactory miscNotificationFactory,
      CameraSettings cameraSettings) {
    // The instance argument is not passed on, because the provider method is static.
    return CameraModule.cameraViewWrapper(miscNotificationFactory, cameraSettings);
  }
}
