/*
 * Connects device shakes to screenshot actions for the triggers service. It owns a seismic
 * ShakeDetector and keeps the detector's sensitivity in step with the trigger's shake force. An
 * observer registered in the constructor starts or stops detection as the trigger is enabled or
 * disabled. Each detected shake either captures a screenshot or starts a recording, depending on
 * the trigger's current action.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;

import com.squareup.seismic.ShakeDetector;

public final class ShakeController implements ShakeDetector.Listener {

  final ShakeTrigger trigger;
  /**
   * Created during field initialization with this class as its listener, so it already exists when
   * the constructor's observer and sensitivity setup use it.
   */
  final ShakeDetector shakeDetector = new ShakeDetector(this);
  private final ScreenshotTriggersService service;
  private final SensorManager sensorManager;

  ShakeController(ScreenshotTriggersService service, ShakeTrigger shakeTrigger) {
    this.service = service;
    this.trigger = shakeTrigger;
    this.trigger.setObserver(new ShakeTriggerObserver() {
      @Override public final void onShakeForceChanged(@NonNull ShakeForce shakeForce) {
        // The sensitivity is read back from the trigger instead of using the shakeForce argument.
        int adjustedForce = shakeTrigger.getShakeForce().getForce();
        shakeDetector.setSensitivity(adjustedForce);
      }

      // Nothing is needed here, because hearShake reads the action from the trigger on every
      // shake.
      @Override public final void onShakeActionChanged(@NonNull OnShakeAction action) {
      }

      @Override public final void onStatusChanged(boolean enabled) {
        if (enabled) {
          startShakeDetection();
        } else {
          shakeDetector.stop();
        }
      }
    });
    this.sensorManager = (SensorManager) this.service.getSystemService(Context.SENSOR_SERVICE);
    int adjustedForce = shakeTrigger.getShakeForce().getForce();
    // The observer covers later changes, so the initial sensitivity is set here; detection itself
    // is not started by the constructor.
    shakeDetector.setSensitivity(adjustedForce);
  }

  @Override public final void hearShake() {
    switch (this.trigger.getAction()) {
      case CAPTURE:
        this.service.takeScreenshot("shake");
        break;
      case RECORD:
        this.service.startRecording("shake");
        break;
    }
  }

  final void startShakeDetection() {
    // Because of this guard, a screen-on call does nothing while the shake trigger is disabled.
    if (this.trigger.isEnabled()) {
      this.shakeDetector.start(this.sensorManager);
    }
  }
}
