/*
 * Base class for the screenshot triggers. Each trigger stores an on/off flag in the shared
 * preference wrapper, under a key and with a default that the subclass chooses. Setting an
 * observer registers a listener on that key, so each later change of the flag is pushed to the
 * observer as the new boolean. Passing null instead unregisters the listener.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds business knowledge and abstraction for all possible ways to trigger a screenshot.
 * We only have ui knowledge through the observer.
 */
public abstract class AbstractScreenshotTrigger {

    @Nullable
    TriggerObserver observer;

    final ISharedPreferences preferences;

    /**
     * Reads the value under the key that changed, falling back to getDefaultEnabledStatus when
     * none is stored, and forwards it to the observer.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            assert observer!=null;
            observer.onStatusChanged(sharedPreferences.getBoolean(key, getDefaultEnabledStatus()));
        }
    };

    protected AbstractScreenshotTrigger(ISharedPreferences prefs) {
        this.preferences = prefs;
    }

    /**
     * This only retrieves the pure status, other variables like permissions
     * do not interfere
     */
    public boolean isEnabled() {
        return preferences.getBoolean(getIsEnabledPreferenceKey(), getDefaultEnabledStatus());
    }

    public void setEnabled(boolean enabled) {
        preferences.setBoolean(getIsEnabledPreferenceKey(), enabled);
    }

    public void setObserver(TriggerObserver observer) {
        // The observer is stored before registering, so a change fired right after registration
        // already finds it.
        this.observer = observer;
        if (this.observer==null) {
            preferences.unregister(getIsEnabledPreferenceKey(), preferenceListener);
        } else {
            preferences.register(getIsEnabledPreferenceKey(), preferenceListener);
        }
    }

    /**
     * Subclasses override this to turn the default on; both isEnabled and the change listener use
     * it when no value is stored.
     */
    public boolean getDefaultEnabledStatus() {
        return false;
    }

    @NonNull
    protected abstract String getIsEnabledPreferenceKey();

    @NonNull
    public abstract String getVideoTutorial();
}
