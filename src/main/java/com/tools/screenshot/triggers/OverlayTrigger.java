/*
 * Settings for the overlay button trigger. Besides the enable flag, which defaults to on, it reads
 * the click action, opacity and size from integer preferences with fixed defaults. Setting an
 * observer also registers a separate listener, built with this trigger, on the size, opacity and
 * click action keys. Clearing the observer removes it again.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;
import ab.utils.OpacityHolder;
import ab.utils.Percentage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.mikepenz.materialize.holder.DimenHolder;

public class OverlayTrigger extends AbstractScreenshotTrigger {
    /**
     * The default click action is ASK, stored as its ordinal, 2.
     */
    static final int defaultClickActionOrdinal = OnOverlayClickAction.ASK.ordinal();
    /**
     * 0 = transparent, 255 = totally opaque
     */
    static final Percentage opacityRange = new Percentage(255.0, 0.0);
    /**
     * Fully opaque, 255, when nothing is stored.
     */
    static final int defaultOpacity = Double.valueOf(255.0).intValue();
    static final Percentage sizeRange = new Percentage(80.0, 24.0);
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new OverlayPrefListener(this);

    OverlayTrigger(ISharedPreferences prefs) {
        super(prefs);
    }

    final OnOverlayClickAction getClickAction() {
        int ordinal = preferences.getInteger("overlay.trigger.action.pref", defaultClickActionOrdinal);
        // The stored ordinal indexes values(), so only 0 to 2 resolve; OnOverlayClickSpinner
        // writes it from action.ordinal().
        return OnOverlayClickAction.values()[ordinal];
    }

    public OpacityHolder getOpacity() {
        // Negative stored values are raised to 0, and values above 255 pass through unchanged to
        // an OpacityHolder built with the bounds 0.0 and 255.0.
        int alpha = preferences.getInteger("overlay.trigger.opacity.pref", defaultOpacity);
        if (alpha < 0.0) {
            alpha = 0;
        }
        return new OpacityHolder(alpha, 0.0, 255.0);
    }

    public DimenHolder getSize() {
        // Size in dp, 40 when nothing is stored.
        return DimenHolder.fromDp(preferences.getInteger("overlay.trigger.size.pref", 40));
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://youtu.be/xvOHWvo49nE";
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        return "overlay_button_preference";
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }

    @Override
    public void setObserver(TriggerObserver observer) {
        super.setObserver(observer);
        // Checks the parameter rather than the field; both hold the same value once super has
        // stored it.
        if (observer==null) {
            preferences.unregister("overlay.trigger.size.pref", preferenceListener);
            preferences.unregister("overlay.trigger.opacity.pref", preferenceListener);
            preferences.unregister("overlay.trigger.action.pref", preferenceListener);
        } else {
            preferences.register("overlay.trigger.size.pref", preferenceListener);
            preferences.register("overlay.trigger.opacity.pref", preferenceListener);
            preferences.register("overlay.trigger.action.pref", preferenceListener);
        }
    }
}
