/*
 * Responds to screen on and off broadcasts for the triggers service. When the screen turns off, it
 * stops the whole service if the settings ask for that, and otherwise pauses shake detection. When
 * the screen turns on, it resumes detection through startShakeDetection. Other actions are
 * ignored.
 */
package com.tools.screenshot.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.ui.settings.AppSettings;

public final class ScreenStateReceiver extends BroadcastReceiver {
  final ScreenshotTriggersService service;
  private final AppSettings settings;

  ScreenStateReceiver(ScreenshotTriggersService service, AppSettings settings) {
    this.service = service;
    this.settings = settings;
  }

  @Override public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    switch (action) {
      case Intent.ACTION_SCREEN_OFF:
        // The stop-on-screen-off setting takes priority, so shake detection is not paused
        // separately when the service stops.
        if (settings.stopOnScreenOff()) {
          this.service.stopSelf();
        } else if (this.service.shakeTrigger != null) {
          this.service.shakeTrigger.shakeDetector.stop();
        }
        break;
      case Intent.ACTION_SCREEN_ON:
        if (this.service.shakeTrigger != null) {
          this.service.shakeTrigger.startShakeDetection();
        }
        break;
    }
  }
}
