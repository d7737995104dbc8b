/*
 * Checks SharedPrefUtil's static setters and getters against the application's preferences: the
 * boolean each setter returns, a round trip for every type, the empty-key and null-value rules,
 * the defaults for missing keys, and the ClassCastException when a value is read as another type.
 * Robolectric gives each test a fresh application, so keys such as "s" and "i" can be reused
 * between tests.
 */
package developers.esperto.magneticfielddetector;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** SharedPrefUtil over the default SharedPreferences, by the rules its comments give. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeIsWrittenAndReadBack()
    {
        assertTrue(SharedPrefUtil.setStringPreference(context, "s", "text"));
        assertTrue(SharedPrefUtil.setFloatPreference(context, "f", 1.5f));
        // 1L << 40 is 1099511627776, too big for an int, so the round trip proves the long is kept
        // whole.
        assertTrue(SharedPrefUtil.setLongPreference(context, "l", 1L << 40));
        assertTrue(SharedPrefUtil.setIntegerPreference(context, "i", 7));
        assertTrue(SharedPrefUtil.setBooleanPreference(context, "b", true));
        assertEquals("text", SharedPrefUtil.getStringPreference(context, "s"));
        // A delta of 0 demands the exact float back, which holds since 1.5 is exactly
        // representable.
        assertEquals(1.5f, SharedPrefUtil.getFloatPreference(context, "f", 0), 0);
        assertEquals(1L << 40, SharedPrefUtil.getLongPreference(context, "l", 0));
        assertEquals(7, SharedPrefUtil.getIntegerPreference(context, "i", 0));
        assertTrue(SharedPrefUtil.getBooleanPreference(context, "b", false));
    }

    @Test
    public void emptyKeyIsRefusedAndNullValueRemovesTheKey()
    {
        // An empty key makes the setter return false and store nothing, so reading it gives null.
        assertFalse(SharedPrefUtil.setStringPreference(context, "", "text"));
        assertNull(SharedPrefUtil.getStringPreference(context, ""));
        SharedPrefUtil.setStringPreference(context, "s", "text");
        // Setting null succeeds and removes the key, so the read then gives null as for a key
        // never set.
        assertTrue(SharedPrefUtil.setStringPreference(context, "s", null));
        assertNull(SharedPrefUtil.getStringPreference(context, "s"));
    }

    @Test
    public void missingKeyGivesNullOrTheDefault()
    {
        // The string getter takes no default and gives null for a missing key; the others return
        // the default passed in.
        assertNull(SharedPrefUtil.getStringPreference(context, "none"));
        assertEquals(2.5f, SharedPrefUtil.getFloatPreference(context, "none", 2.5f), 0);
        assertEquals(3L, SharedPrefUtil.getLongPreference(context, "none", 3L));
        assertEquals(4, SharedPrefUtil.getIntegerPreference(context, "none", 4));
        assertTrue(SharedPrefUtil.getBooleanPreference(context, "none", true));
    }

    @Test
    public void valueReadAsAnotherTypeThrows()
    {
        // Reads do not convert types: the int stored under "i" fails when read as a long or as a
        // String.
        SharedPrefUtil.setIntegerPreference(context, "i", 7);
        try {
            SharedPrefUtil.getLongPreference(context, "i", 0);
            // fail throws an AssertionError, which the ClassCastException catch does not take, so
            // a read that succeeds fails the test.
            fail("an int read as a long");
        } catch (ClassCastException expected) {
        }
        try {
            SharedPrefUtil.getStringPreference(context, "i");
            fail("an int read as a String");
        } catch (ClassCastException expected) {
        }
    }
}
