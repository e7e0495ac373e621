/*
 * Declares typed get and set calls on stored preferences by string key, one pair for each value
 * type, plus calls to add, check and remove a change listener for a single key.
 */
package ab.preferences;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Typed access to preferences, with change listeners kept per key.
 */
public interface ISharedPreferences {
    void clear(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInteger(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    /**
     * Unlike the scalar getters, the set getter takes no default value.
     */
    Set<String> getStrings(String key);

    boolean isRegistered(String key, SharedPreferences.OnSharedPreferenceChangeListener listener);

    boolean isSet(String key);

    void register(String key, SharedPreferences.OnSharedPreferenceChangeListener listener);

    void setBoolean(String key, boolean value);

    void setInteger(String key, int value);

    void setLong(String key, long value);

    void setString(String key, String value);

    void setStrings(String key, Set<String> values);

    /**
     * Takes the same key and listener pair as register and isRegistered.
     */
    void unregister(String key, SharedPreferences.OnSharedPreferenceChangeListener listener);
}
