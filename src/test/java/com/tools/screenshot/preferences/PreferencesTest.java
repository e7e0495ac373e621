/*
 * Checks the BoolPreference, IntPreference and StringPreference wrappers over one private
 * SharedPreferences file. Each returns its default until set, a second wrapper on the same key
 * reads the written value, and an unrelated key keeps its own default.
 */
package com.tools.screenshot.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void readDefaultUntilSetThenTheWrittenValueUnderTheirKey() {
        BoolPreference bool = new BoolPreference(prefs, "bool", false);
        IntPreference color = new IntPreference(prefs, "color", -1);
        StringPreference url = new StringPreference(prefs, "url", "http://");
        assertFalse(bool.get());
        assertEquals(-1, color.get());
        assertEquals("http://", url.get());

        bool.set(true);
        // The value is a negative int, different from the default -1, so a negative stored value
        // has to round-trip intact.
        color.set(0xFF00FF00);
        url.set("https://example.org");

        // a new instance on the same key reads what the first one wrote
        assertTrue(new BoolPreference(prefs, "bool", false).get());
        // The new wrapper's default of -1 is ignored because the key already holds a value.
        assertEquals(0xFF00FF00, new IntPreference(prefs, "color", -1).get());
        assertEquals("https://example.org", new StringPreference(prefs, "url", "x").get());
        // other keys keep their defaults
        assertEquals(7, new IntPreference(prefs, "other", 7).get());
    }
}
