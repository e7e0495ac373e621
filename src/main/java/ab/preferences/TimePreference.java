/*
 * Stores a point in time under one preference key, starting at creation time; it can be moved by a
 * duration and reports whether it has passed.
 */
package ab.preferences;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TimePreference {
    private final ISharedPreferences preferences;
    private final String key;

    public TimePreference(Context context, String key) {
        this.preferences = new SimpleSharedPreferences(context);
        this.key = key;
        if(!this.preferences.isSet(key)) {
            this.preferences.setLong(key, System.currentTimeMillis());
        }

    }

    public void add(long value, TimeUnit timeUnit) {
        long millis = TimeUnit.MILLISECONDS.convert(value, timeUnit);
        // Adding 2 HOURS converts to 7,200,000 ms and adds that to the stored time; the fallback
        // to now applies only if the key was cleared.
        long oldValue = this.preferences.getLong(this.key, System.currentTimeMillis());
        this.preferences.setLong(this.key, millis + oldValue);
    }

    public boolean isInPast() {
        return System.currentTimeMillis() > this.preferences.getLong(this.key, System.currentTimeMillis());
    }
}
