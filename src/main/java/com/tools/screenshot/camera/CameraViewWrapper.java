package com.tools.screenshot.camera;

import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import timber.log.Timber;

/**
 * Applies the camera settings (facing, opacity in percent, size in px) to a wrapped CameraView
 * and starts or stops its preview. A camera that cannot be opened is reported with the "camera
 * busy" notification instead of a crash.
 */
public class CameraViewWrapper {

  /**
   * Id of the camera-busy notification.
   */
  static final int NOTIFICATION_ID = 302;

  private final MiscNotificationFactory notificationFactory;
  private final CameraSettings settings;
  private CameraView cameraView;

  CameraViewWrapper(MiscNotificationFactory notificationFactory, CameraSettings settings) {
    this.notificationFactory = notificationFactory;
    this.settings = settings;
  }

  public CameraViewWrapper wrap(@NonNull CameraView cameraView) {
    this.cameraView = cameraView;
    return this;
  }

  /**
   * Applies all the stored settings to the wrapped view.
   */
  public void apply() {
    applyFacing(settings.facing());
    applyAlpha(settings.opacity());
    applySize(settings.size());
  }

  public void applyFacing(int facing) {
    if (cameraView != null) {
      cameraView.setFacing(facing);
    }
  }

  public void applyAlpha(int opacityPercent) {
    if (cameraView != null) {
      cameraView.setAlpha(opacityPercent / 100f);
    }
  }

  /**
   * The preview is square. A view not laid out yet gets new layout params.
   */
  public void applySize(int size) {
    if (cameraView != null) {
      ViewGroup.LayoutParams params = cameraView.getLayoutParams();
      if (params == null) {
        params = new ViewGroup.LayoutParams(size, size);
      } else {
        params.width = size;
        params.height = size;
      }
      cameraView.setLayoutParams(params);
    }
  }

  public void start() {
    if (cameraView == null) {
      Timber.e("no camera view wrapped");
      return;
    }
    try {
      cameraView.start();
    } catch (Exception e) {
      Timber.e(e);
      NotificationManagerCompat.from(cameraView.getContext())
          .notify(NOTIFICATION_ID, notificationFactory.createCameraNotAccessibleNotification());
    }
  }

  public void stop() {
    if (cameraView != null) {
      try {
        cameraView.stop();
      } catch (Exception e) {
        Timber.e(e);
      }
    }
  }
}
