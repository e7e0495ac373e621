/*
 * Reacts to a shared-preference change, whatever its key, by reading the hide-icon flag (default
 * false) and passing it to the notification trigger's observer.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

final class NotificationPrefListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final NotificationTrigger trigger;

  NotificationPrefListener(NotificationTrigger trigger) {
    this.trigger = trigger;
  }

  @Override public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
      String key) {
    assert trigger.observer != null;
    // The observer has to be registered before any preference changes, and the cast requires it to
    // be a NotificationTriggerObserver.
    NotificationTriggerObserver observer = (NotificationTriggerObserver) trigger.observer;

    boolean shouldHide = sharedPreferences.getBoolean("hide_notification_icon_preference", false);
    observer.onHideIconStatusChanged(shouldHide);
  }
}
