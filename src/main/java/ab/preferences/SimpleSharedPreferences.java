/*
 * Wraps an Android SharedPreferences store behind the ISharedPreferences interface and adds change
 * listeners per key. Reads and writes go straight to the store, and writes are committed with
 * apply. Listeners are kept in a map from key to set. The object registers itself with the store
 * when the first key gets a listener and unregisters when the map becomes empty. Its own change
 * callback passes each change only to the listeners of the key that changed.
 */
package ab.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class SimpleSharedPreferences implements ISharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences preferences;
    /**
     * Never keeps an empty set, because unregister removes a key once its last listener is gone;
     * whether the map is empty decides whether this object is registered with the store.
     */
    private final Map<String, Set<SharedPreferences.OnSharedPreferenceChangeListener>> listeners = new HashMap<>();

    /**
     * Package-private; finds the default preferences through the application context.
     */
    SimpleSharedPreferences(Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    public SimpleSharedPreferences(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Unlike the constructor above, passes the given context to PreferenceManager as it is.
     */
    public static ISharedPreferences create(Context context) {
        return new SimpleSharedPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Override
    public void clear(String sp) {
        // apply changes the in-memory values at once and writes to disk in the background.
        this.preferences.edit().remove(sp).apply();
    }

    @Override
    public boolean getBoolean(String sp, boolean defaultValue) {
        return this.preferences.getBoolean(sp, defaultValue);
    }

    @Override
    public int getInteger(String sp, int defaultValue) {
        return this.preferences.getInt(sp, defaultValue);
    }

    @Override
    public long getLong(String sp, long defaultValue) {
        return this.preferences.getLong(sp, defaultValue);
    }

    @Override
    public String getString(String sp, String defaultValue) {
        return this.preferences.getString(sp, defaultValue);
    }

    @Override
    public Set<String> getStrings(String sp) {
        // A missing key yields a new empty set rather than null.
        return this.preferences.getStringSet(sp, new HashSet<>());
    }

    @Override
    public boolean isRegistered(String sp, SharedPreferences.OnSharedPreferenceChangeListener spo) {
        if(TextUtils.isEmpty(sp)) {
            throw new IllegalArgumentException("Must provide a key!");
        } else if(spo == null) {
            throw new IllegalArgumentException("Must provide a listener!");
        } else {
            Set set = (Set)this.listeners.get(sp);
            return set != null && set.contains(spo);
        }
    }

    @Override
    public boolean isSet(String sp) {
        return this.preferences.contains(sp);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        Timber.i("pref=%s has changed", new Object[]{key});
        // Only listeners registered for this exact key are called, in the HashSet's unspecified
        // order; changes to other keys are only logged.
        Set set = (Set)this.listeners.get(key);
        if(set != null) {
            Iterator iterator = set.iterator();

            while(iterator.hasNext()) {
                SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = (SharedPreferences.OnSharedPreferenceChangeListener)iterator.next();
                onSharedPreferenceChangeListener.onSharedPreferenceChanged(sp, key);
            }
        } else {
            Timber.d("No listeners found for pref=%s", new Object[]{key});
        }

    }

    @Override
    public void register(String key, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if(TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must provide a key!");
        } else if(listener == null) {
            throw new IllegalArgumentException("Must provide a listener to register!");
        } else {
            // Read before the put below: true only when no key had a listener yet, which is when
            // this object must start listening to the store.
            boolean isNotInited = this.listeners.isEmpty();
            Set<SharedPreferences.OnSharedPreferenceChangeListener> set = this.listeners.get(key);
            if(set == null) {
                set = new HashSet<>();
                this.listeners.put(key, set);
            }

            // Adding a listener that is already in the set has no effect, so each listener is
            // called once per change to this key.
            set.add(listener);
            if(isNotInited) {
                this.preferences.registerOnSharedPreferenceChangeListener(this);
            }

        }
    }

    @Override
    public void setBoolean(String sp, boolean value) {
        this.preferences.edit().putBoolean(sp, value).apply();
    }

    @Override
    public void setInteger(String sp, int value) {
        this.preferences.edit().putInt(sp, value).apply();
    }

    @Override
    public void setLong(String sp, long value) {
        this.preferences.edit().putLong(sp, value).apply();
    }

    @Override
    public void setString(String sp, String value) {
        this.preferences.edit().putString(sp, value).apply();
    }

    @Override
    public void setStrings(String sp, Set<String> set) {
        // Null or empty sets are rejected rather than stored; clear removes the key.
        if(set != null && !set.isEmpty()) {
            this.preferences.edit().putStringSet(sp, set).apply();
        } else {
            throw new IllegalArgumentException("Must provide some value");
        }
    }

    @Override
    public void unregister(String sp, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if(TextUtils.isEmpty(sp)) {
            throw new IllegalArgumentException("Must provide a key!");
        } else if(listener == null) {
            throw new IllegalArgumentException("Must provide a listener to unregister!");
        } else {
            Set<SharedPreferences.OnSharedPreferenceChangeListener> set = this.listeners.get(sp);
            if(set != null) {
                set.remove(listener);
                // Dropping the emptied set keeps the empty check below accurate.
                if(set.isEmpty()) {
                    this.listeners.remove(sp);
                }
            }

            // stop listening once no listeners are left
            if(this.listeners.isEmpty()) {
                this.preferences.unregisterOnSharedPreferenceChangeListener(this);
            }

        }
    }
}
