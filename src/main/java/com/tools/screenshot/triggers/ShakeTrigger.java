/*
 * A screenshot trigger driven by shaking, whose strength and action settings live in preferences
 * as enum ordinals under two keys. Getters map a stored ordinal back through values(), and setters
 * store ordinal(). Setting a non-null observer registers one change listener for both keys, and
 * clearing it unregisters them. Settings changes therefore reach the listener only while an
 * observer is attached.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

public class ShakeTrigger extends AbstractScreenshotTrigger {
    /**
     * Kept as a single field so that the object unregistered in setObserver is the same one that
     * was registered.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
            new ShakePrefListener(this);

    public ShakeTrigger(ISharedPreferences preferences) {
        super(preferences);
    }

    public ShakeForce getShakeForce() {
        // Falls back to HEAVY's ordinal, 2, when nothing is stored. A stored value outside 0 to 4
        // throws ArrayIndexOutOfBoundsException.
        int ordinal = preferences.getInteger("shake.trigger.force.pref", ShakeForce.HEAVY.ordinal());
        return ShakeForce.values()[ordinal];
    }

    public void setShakeForce(ShakeForce force) {
        preferences.setInteger("shake.trigger.force.pref", force.ordinal());
    }

    public OnShakeAction getAction() {
        // Same scheme as the strength setting, falling back to CAPTURE's ordinal when the key is
        // unset.
        int ordinal = preferences.getInteger("shake.trigger.action.pref", OnShakeAction.CAPTURE.ordinal());
        return OnShakeAction.values()[ordinal];
    }

    public void setAction(OnShakeAction action) {
        preferences.setInteger("shake.trigger.action.pref", action.ordinal());
    }

    @Override
    @NonNull
    public String getVideoTutorial() {
        return "https://youtu.be/GjGUE6bYUIM";
    }

    @Override
    @NonNull
    protected String getIsEnabledPreferenceKey() {
        return "shake_preference";
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }

    @Override
    public void setObserver(TriggerObserver observer) {
        // The parent stores the observer first, then listeners are added or removed for both
        // preference keys.
        super.setObserver(observer);
        if (observer == null) {
            preferences.unregister("shake.trigger.action.pref", preferenceChangeListener);
            preferences.unregister("shake.trigger.force.pref", preferenceChangeListener);
        } else {
            preferences.register("shake.trigger.force.pref", preferenceChangeListener);
            preferences.register("shake.trigger.action.pref", preferenceChangeListener);
        }
    }

    /**
     * Builds a new map on each call, with one entry for every ShakeForce constant, each valued
     * with its localized text.
     */
    public ArrayMap<ShakeForce, String> getShakeForceOptions(Context context) {
        ArrayMap<ShakeForce, String> options = new ArrayMap<>();
        ShakeForce[] shakeForces = ShakeForce.values();
        for (ShakeForce shakeForce : shakeForces) {
            options.put(shakeForce, shakeForce.toString(context));
        }
        return options;
    }
}
