/*
 * Checks SafeParser's int and boolean parsing, where a default covers null, empty or unparseable
 * input.
 */
package ab.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings listeners read preference values through SafeParser with their own defaults. */
@RunWith(RobolectricTestRunner.class)
public class SafeParserTest {

    @Test
    public void parseIntFallsBackToTheDefaultOnMissingOrBadInput() {
        assertEquals(-16777216, (int) SafeParser.parseInt("-16777216", 0));
        assertEquals(3, (int) SafeParser.parseInt(null, 3));
        assertEquals(3, (int) SafeParser.parseInt("", 3));
        // A string with a trailing extra character is rejected whole instead of being parsed up to
        // that character.
        assertEquals(100, (int) SafeParser.parseInt("50%", 100));
    }

    @Test
    public void parseBooleanUsesTheDefaultOnlyForMissingInput() {
        assertTrue(SafeParser.parseBoolean("TRUE", false));
        assertTrue(SafeParser.parseBoolean(null, true));
        // Any non-null string other than true, in any case, gives false; the default applies only
        // to null.
        assertFalse(SafeParser.parseBoolean("yes", true));
    }
}
