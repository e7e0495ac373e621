/*
 * Backs the triggers screen by reading and writing the injected triggers and the screenshot
 * manager. It also reports service start and stop results to a weakly held view and to analytics.
 * TriggersFragmentPresenter_MembersInjector fills the @Inject fields, and createLocalVars must run
 * afterwards, before shouldShowMissingTriggersMessage is used. The overlay and shake triggers are
 * null on devices that cannot capture, so their accessors either guard against null or require the
 * trigger to exist.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class TriggersFragmentPresenter implements ScreenshotManager.Listener {

  /**
   * Held weakly so the presenter does not keep the view alive, and each callback re-reads it and
   * skips its work when the view is gone.
   */
  final WeakReference<TriggersView> view;
  @Inject ScreenshotManager screenshotManager;
  @Inject ButtonsComboTrigger buttonsComboTrigger;
  @Inject @Nullable CheckPermissionOverlayTrigger overlayTrigger;
  @Inject NotificationTrigger notificationTrigger;
  @Inject @Nullable ShakeTrigger shakeTrigger;
  @Inject SharedPreferences sharedPreferences;
  @Inject DeviceConfig deviceConfig;
  @Inject IntentFactory intentFactory;
  /**
   * Null until createLocalVars runs, and shouldShowMissingTriggersMessage dereferences it.
   */
  BoolPreference boolPreference;
  final Analytics analytics;

  TriggersFragmentPresenter(@NonNull TriggersView view, Analytics analytics) {
    this.view = new WeakReference<>(view);
    this.analytics = analytics;
  }

  /**
   * Builds what the injected fields do not supply. Call after injection.
   */
  final void createLocalVars() {
    boolPreference = new BoolPreference(sharedPreferences, "dont_show_missing_triggers_message", false);
  }

  /**
   * Takes the result of the overlay permission screen (request code 1000): the overlay trigger is
   * turned on once the permission is granted. Other results go to the screenshot manager.
   */
  final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    // The result code is ignored and the permission is re-checked directly. A denied or cancelled
    // screen leaves the trigger unchanged while still reporting the result as handled.
    if (requestCode == 1000) {
      TriggersView view = this.view.get();
      if (overlayTrigger != null && PermissionUtils.canDrawOverlays(overlayTrigger.context)) {
        overlayTrigger.setEnabled(true);
        if (view != null) view.onOverlayButtonTriggerEnabled();
      }
      return true;
    }
    // For any other request code, the screenshot manager decides whether it consumed the result.
    return screenshotManager.handleActivityResult(requestCode, resultCode, data);
  }

  final void setHideNotificationTriggerIcon() {
    notificationTrigger.setHideNotificationIcon(true);
  }

  final void setShowNotificationTriggerIcon() {
    notificationTrigger.setHideNotificationIcon(false);
  }

  /**
   * progress is a percentage of OverlayTrigger.sizeRange; the size is stored in dp.
   */
  final void setOverlayTriggerSize(int progress) {
    // Callers must only use this when the overlay trigger exists, that is on capture-capable
    // devices, or the dereference below fails.
    assert overlayTrigger != null;
    // getValue maps the percentage into the range as a double, and rounding rather than truncation
    // turns, for example, 47.6 into 48, not 47.
    int dp = (int) Math.round(OverlayTrigger.sizeRange.getValue(progress));
    overlayTrigger.preferences.setInteger("overlay.trigger.size.pref", dp);
  }

  /**
   * progress is a percentage of OverlayTrigger.opacityRange; the opacity is stored as 0..255.
   */
  final void setOverlayTriggerOpacity(int progress) {
    assert overlayTrigger != null;
    // Rounded to the nearest integer in the same way, so 127.5 is stored as 128.
    int alpha = (int) Math.round(OverlayTrigger.opacityRange.getValue(progress));
    overlayTrigger.preferences.setInteger("overlay.trigger.opacity.pref", alpha);
  }

  final boolean isButtonsComboTriggerEnabled() {
    return buttonsComboTrigger.isEnabled();
  }

  final boolean isNotificationTriggerEnabled() {
    return notificationTrigger.isEnabled();
  }

  /**
   * Only devices that cannot capture miss triggers, and the user may have opted out.
   */
  final boolean shouldShowMissingTriggersMessage() {
    // A device that can capture never shows the message. One that cannot shows it until the stored
    // opt-out flag, which defaults to false, becomes true.
    return !deviceConfig.canCapture() && !boolPreference.get();
  }

  final int getOverlayPixelSize(@NonNull Context context) {
    // Requires the overlay trigger, like the setters, and converts the stored size to pixels for
    // the given context's display.
    assert overlayTrigger != null;
    return overlayTrigger.getSize().asPixel(context);
  }

  final boolean isScreenshotManagerEnabled() {
    return screenshotManager.isEnabled();
  }

  final boolean isOverlayTriggerEnabled() {
    // A missing overlay trigger counts as disabled rather than failing.
    return overlayTrigger != null && overlayTrigger.isEnabled();
  }

  @FloatRange(from = 0.1, to = 1.0)
  final float getOverlayOpacity() {
    // Requires the overlay trigger, and reads the value back through the trigger's opacity object
    // rather than from the stored integer.
    assert overlayTrigger != null;
    return overlayTrigger.getOpacity().getAlpha();
  }

  final boolean isShakeTriggerEnabled() {
    // A missing shake trigger counts as disabled.
    return shakeTrigger != null && this.shakeTrigger.isEnabled();
  }

  @Override
  public void onStart(boolean started) {
    TriggersView view = this.view.get();
    // If the view has been collected, nothing is recorded, not even the analytics event.
    if (view != null) {
      // On failure the view is not told, and only the failure event is logged.
      if (started) {
        view.onScreenshotServiceStarted();
        analytics.logScreenshotServiceStartedEvent("triggers");
      } else {
        analytics.logEvent("service_start_failed");
      }
    }
  }

  @Override
  public void onStop(boolean stopped) {
    TriggersView view = this.view.get();
    if (view != null) {
      // Mirrors onStart: only a successful stop updates the view and logs the stop event with its
      // source.
      if (stopped) {
        view.onScreenshotServiceStopped();
        analytics.logScreenshotServiceStoppedEvent("triggers");
      } else {
        analytics.logEvent("service_stop_failed");
      }
    }
  }
}
