/*
 * Turns overlay preference changes into calls on the overlay trigger's observer. Each of three
 * keys is read with its own default, converted into the type the observer expects (a click action,
 * an opacity holder or a dp size), and forwarded. Any other key is ignored.
 */
package com.tools.screenshot.triggers;

import ab.utils.OpacityHolder;

import android.content.SharedPreferences;

import com.mikepenz.materialize.holder.DimenHolder;

final class OverlayPrefListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final OverlayTrigger trigger;

  OverlayPrefListener(OverlayTrigger trigger) {
    this.trigger = trigger;
  }

  @Override public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
      String key) {
    assert trigger.observer != null;
    // The observer must be set before preferences change, and the cast requires an
    // OverlayTriggerObserver.
    OverlayTriggerObserver observer = (OverlayTriggerObserver) trigger.observer;

    switch (key) {
      case "overlay.trigger.action.pref":
        int overlayActionOrdinal =
            sharedPreferences.getInt(key, OverlayTrigger.defaultClickActionOrdinal);
        // The stored int is an enum ordinal, so it must lie between 0 and values().length - 1.
        OnOverlayClickAction clickAction = OnOverlayClickAction.values()[overlayActionOrdinal];
        observer.onOverlayClickActionChanged(clickAction);
        break;
      case "overlay.trigger.opacity.pref":
        int overlayOpacity = sharedPreferences.getInt(key, OverlayTrigger.defaultOpacity);
        OpacityHolder opacityHolder =
            new OpacityHolder(overlayOpacity, 0.0, 255.0);
        observer.onOverlaytriggerOpacityChanged(opacityHolder);
        break;
      case "overlay.trigger.size.pref":
        int overlaySizeDp =
            sharedPreferences.getInt(key, 40);
        DimenHolder dimenHolder = DimenHolder.fromDp(overlaySizeDp);
        observer.onOverlayTriggerSizeChanged(dimenHolder);
        break;
    }
  }
}
