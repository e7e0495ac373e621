/*
 * Dagger members injector for the recording service. It holds one provider per @Inject field, and
 * injectMembers asks each provider for an instance and writes it straight into the service's
 * package-private fields. create is a static factory that takes the same arguments in the same
 * order as the constructor, and each static inject method sets one field and can be called on its
 * own.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.StartServiceIntentFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.RecorderNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides its ten final providers, so one instance can inject any number of
 * services.
 */
public final class TelecineService_MembersInjector implements MembersInjector<TelecineService> {
  private final Provider<ScreenRecorder> recorderProvider;

  private final Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider;

  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;

  private final Provider<WindowViewManager> windowViewManagerProvider;

  private final Provider<CameraSettings> cameraSettingsProvider;

  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;

  private final Provider<RecorderSettings> recorderSettingsProvider;

  private final Provider<TextSettings> textSettingsProvider;

  private final Provider<ImageSettings> imageSettingsProvider;

  private final Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider;

  /**
   * Stores each provider without calling it, so no instance is created until injectMembers runs.
   */
  public TelecineService_MembersInjector(
      Provider<ScreenRecorder> recorderProvider,
      Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<WindowViewManager> windowViewManagerProvider,
      Provider<CameraSettings> cameraSettingsProvider,
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<RecorderSettings> recorderSettingsProvider,
      Provider<TextSettings> textSettingsProvider,
      Provider<ImageSettings> imageSettingsProvider,
      Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider) {
    this.recorderProvider = recorderProvider;
    this.recorderNotificationFactoryProvider = recorderNotificationFactoryProvider;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    this.windowViewManagerProvider = windowViewManagerProvider;
    this.cameraSettingsProvider = cameraSettingsProvider;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    this.recorderSettingsProvider = recorderSettingsProvider;
    this.textSettingsProvider = textSettingsProvider;
    this.imageSettingsProvider = imageSettingsProvider;
    this.startServiceIntentFactoryProvider = startServiceIntentFactoryProvider;
  }

  /**
   * Same as calling the constructor; each argument is stored unchanged.
   */
  public static MembersInjector<TelecineService> create(
      Provider<ScreenRecorder> recorderProvider,
      Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<WindowViewManager> windowViewManagerProvider,
      Provider<CameraSettings> cameraSettingsProvider,
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<RecorderSettings> recorderSettingsProvider,
      Provider<TextSettings> textSettingsProvider,
      Provider<ImageSettings> imageSettingsProvider,
      Provider<StartServiceIntentFactory> startServiceIntentFactoryProvider) {
    return new TelecineService_MembersInjector(
        recorderProvider,
        recorderNotificationFactoryProvider,
        miscNotificationFactoryProvider,
        windowViewManagerProvider,
        cameraSettingsProvider,
        cameraViewWrapperProvider,
        recorderSettingsProvider,
        textSettingsProvider,
        imageSettingsProvider,
        startServiceIntentFactoryProvider);
  }

  @Override
  public final void injectMembers(TelecineService instance) {
    injectRecorder(instance, recorderProvider.get());
    injectRecorderNotificationFactory(instance, recorderNotificationFactoryProvider.get());
    injectMiscNotificationFactory(instance, miscNotificationFactoryProvider.get());
    injectWindowViewManager(instance, windowViewManagerProvider.get());
    injectCameraSettings(instance, cameraSettingsProvider.get());
    injectCameraViewWrapper(instance, cameraViewWrapperProvider.get());
    injectRecorderSettings(instance, recorderSettingsProvider.get());
    injectTextSettings(instance, textSettingsProvider.get());
    injectImageSettings(instance, imageSettingsProvider.get());
    injectStartServiceIntentFactory(instance, startServiceIntentFactoryProvider.get());
  }

  /**
   * Takes an Object and casts it, so passing anything other than a ScreenRecorder fails with
   * ClassCastException at runtime rather than at compile time.
   */
  public static void injectRecorder(TelecineService instance, Object recorder) {
    instance.recorder = (ScreenRecorder) recorder;
  }

  /**
   * Like the setters below, it writes one field directly with no null check, so a null provider
   * result leaves that service field null.
   */
  public static void injectRecorderNotificationFactory(
      TelecineService instance, RecorderNotificationFactory recorderNotificationFactory) {
    instance.recorderNotificationFactory = recorderNotificationFactory;
  }

  public static void injectMiscNotificationFactory(
      TelecineService instance, MiscNotificationFactory miscNotificationFactory) {
    instance.miscNotificationFactory = miscNotificationFactory;
  }

  public static void injectWindowViewManager(
      TelecineService instance, WindowViewManager windowViewManager) {
    instance.windowViewManager = windowViewManager;
  }

  /**
   * Camera settings and the camera view wrapper are read by the service only when TOGGLE_CAMERA
   * first builds the camera overlay.
   */
  public static void injectCameraSettings(
      TelecineService instance, CameraSettings cameraSettings) {
    instance.cameraSettings = cameraSettings;
  }

  public static void injectCameraViewWrapper(
      TelecineService instance, CameraViewWrapper cameraViewWrapper) {
    instance.cameraViewWrapper = cameraViewWrapper;
  }

  public static void injectRecorderSettings(
      TelecineService instance, RecorderSettings recorderSettings) {
    instance.recorderSettings = recorderSettings;
  }

  /**
   * The service reads text and image settings only when TOGGLE_TEXT or TOGGLE_IMAGE first creates
   * the matching overlay.
   */
  public static void injectTextSettings(TelecineService instance, TextSettings textSettings) {
    instance.textSettings = textSettings;
  }

  public static void injectImageSettings(TelecineService instance, ImageSettings imageSettings) {
    instance.imageSettings = imageSettings;
  }

  /**
   * The factory set here supplies the activity intent launched when a session finishes.
   */
  public static void injectStartServiceIntentFactory(
      TelecineService instance, StartServiceIntentFactory startServiceIntentFactory) {
    instance.startServiceIntentFactory = startServiceIntentFactory;
  }
}
