/*
 * Turns shake preference changes into calls on the shake trigger's observer. The action key
 * becomes an OnShakeAction and the force key becomes a ShakeForce, each decoded from a stored
 * ordinal. Other keys are ignored.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

final class ShakePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final ShakeTrigger trigger;

  ShakePrefListener(ShakeTrigger trigger) {
    this.trigger = trigger;
  }

  @Override public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
      String key) {
    assert trigger.observer != null;
    ShakeTriggerObserver observer = (ShakeTriggerObserver) trigger.observer;

    switch (key) {
      case "shake.trigger.action.pref":
        int shakeActionOrdinal =
            sharedPreferences.getInt(key, OnShakeAction.CAPTURE.ordinal());
        // The default is CAPTURE's ordinal, and any stored value must be a valid index into
        // values().
        OnShakeAction action = OnShakeAction.values()[shakeActionOrdinal];
        observer.onShakeActionChanged(action);
        break;
      case "shake.trigger.force.pref":
        int shakeForceOrdinal =
            sharedPreferences.getInt(key, ShakeForce.HEAVY.ordinal());
        // The default is HEAVY's ordinal, and any stored value must be a valid index into
        // values().
        ShakeForce shakeForce = ShakeForce.values()[shakeForceOrdinal];
        observer.onShakeForceChanged(shakeForce);
        break;
    }
  }
}
