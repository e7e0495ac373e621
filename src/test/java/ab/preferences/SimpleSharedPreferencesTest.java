/*
 * Exercises SimpleSharedPreferences' per-key listeners and TimePreference's stored deadline
 * against the app's default shared preferences under Robolectric. Values are written either
 * through the wrapper or straight into SharedPreferences, and the listener lists or stored times
 * are checked after each write.
 */
package ab.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleSharedPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listenersHearOnlyTheirKeyUntilUnregistered() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        SimpleSharedPreferences preferences = new SimpleSharedPreferences(shared);
        List<String> heardA = new ArrayList<>();
        List<String> heardB = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener a = (sp, key) -> heardA.add(key);
        SharedPreferences.OnSharedPreferenceChangeListener b = (sp, key) -> heardB.add(key);

        preferences.register("a", a);
        // Registering the same listener twice for a key still delivers each change only once, as
        // heardA shows.
        preferences.register("a", a);
        preferences.register("b", b);
        preferences.setBoolean("a", true);
        preferences.setInteger("b", 3);
        // No listener is registered for c, so this write reaches neither list.
        preferences.setString("c", "x");

        assertEquals(List.of("a"), heardA);
        assertEquals(List.of("b"), heardB);
        assertTrue(preferences.isRegistered("a", a));
        // Registration is per key: a is registered for key a but not for key b.
        assertFalse(preferences.isRegistered("b", a));

        preferences.unregister("a", a);
        preferences.setBoolean("a", false);
        // After a is unregistered, only b's second write is heard.
        preferences.setInteger("b", 4);

        assertEquals(List.of("a"), heardA);
        assertEquals(List.of("b", "b"), heardB);
    }

    @Test
    public void timePreferenceKeepsItsDeadlineAndMovesItForward() {
        String key = "deadline";
        TimePreference first = new TimePreference(context, key);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value, constructing stores a deadline within a minute of now.
        long created = shared.getLong(key, -1);
        assertTrue(Math.abs(System.currentTimeMillis() - created) < 60_000);

        // A deadline already passed is due.
        shared.edit().putLong(key, System.currentTimeMillis() - 1000).commit();
        assertTrue(first.isInPast());

        // Building it again keeps the stored deadline.
        TimePreference second = new TimePreference(context, key);
        assertTrue(second.isInPast());

        second.add(30, TimeUnit.DAYS);
        // Both instances read the same key, so first sees the deadline that second moved.
        assertFalse(first.isInPast());
        // The deadline was now − 1000 ms before 30 days were added, so about 30 days minus 1000 ms
        // remain. The lower bound allows a minute for test delay.
        long expected = TimeUnit.DAYS.toMillis(30) - 1000;
        assertTrue(shared.getLong(key, 0) - System.currentTimeMillis() <= expected);
        assertTrue(shared.getLong(key, 0) - System.currentTimeMillis() > expected - 60_000);
    }
}
