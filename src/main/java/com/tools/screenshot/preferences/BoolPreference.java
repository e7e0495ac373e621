package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * A boolean kept in SharedPreferences under one key; reads give the default until it is set.
 */
public final class BoolPreference {
    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BoolPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
