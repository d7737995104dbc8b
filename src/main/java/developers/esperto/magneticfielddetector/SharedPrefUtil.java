package developers.esperto.magneticfielddetector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Shared Preference Util
 */
public class SharedPrefUtil {

    /**
     * Prevents instantiation; all members are static.
     */
    private SharedPrefUtil() {

    }

    /**
     * Get String preference from SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @return Stored preference if found, null otherwise.
     */
    public static String getStringPreference(Context context, String preferenceKey) {
        String result = null;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // If no preferences object is obtained, the getter returns the default (null here) and the
        // setters return false without writing.
        if (sharedPreferences != null) {
            // A missing key returns null. A key holding a non-String value makes getString throw
            // ClassCastException.
            result = sharedPreferences.getString(preferenceKey, null);
        }
        return result;
    }

    /**
     * Write string preference to SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param value preference to write.
     * @return true if success, false otherwise.
     */
    public static boolean setStringPreference(Context context, String preferenceKey, String value) {
        boolean result = false;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        // Only this setter rejects a null or empty key. The other setters pass any key through.
        if ((sharedPreferences != null) && (!TextUtils.isEmpty(preferenceKey))) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A null value removes the key instead of storing anything.
            editor.putString(preferenceKey, value);
            result = editor.commit();
        }

        return result;
    }

    /**
     * Get Float preference from SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param defaultValue float value to return if no value stored at key.
     * @return Stored preference if found, defaultValue otherwise.
     */
    public static float getFloatPreference(Context context,
                                           String preferenceKey, float defaultValue) {
        float result = defaultValue;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // Throws ClassCastException if the key holds a value of another type, for example one
            // written with setIntegerPreference. The same applies to the other typed getters.
            result = sharedPreferences.getFloat(preferenceKey, defaultValue);
        }
        return result;
    }

    /**
     * Write float preference to SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param value preference to write.
     * @return true if success, false otherwise.
     */
    public static boolean setFloatPreference(Context context, String preferenceKey, float value) {
        boolean result = false;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putFloat(preferenceKey, value);
            result = editor.commit();
        }

        return result;
    }

    /**
     * Get Long preference from SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param defaultValue long value to return if no value stored at key.
     * @return Stored preference if found, defaultValue otherwise.
     */
    public static long getLongPreference(Context context, String preferenceKey, long defaultValue) {
        long result = defaultValue;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // A value stored as int is not widened; reading it here throws ClassCastException.
            result = sharedPreferences.getLong(preferenceKey, defaultValue);
        }
        return result;
    }

    /**
     * Write long preference to SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param value preference to write.
     * @return true if success, false otherwise.
     */
    public static boolean setLongPreference(Context context, String preferenceKey, long value) {
        boolean result = false;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(preferenceKey, value);
            result = editor.commit();
        }

        return result;
    }

    /**
     * Get int preference from SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param defaultValue int value to return if no value stored at key.
     * @return Stored preference if found, defaultValue otherwise.
     */
    public static int getIntegerPreference(Context context, String preferenceKey, int defaultValue) {
        int result = defaultValue;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            result = sharedPreferences.getInt(preferenceKey, defaultValue);
        }
        return result;
    }

    /**
     * Write int preference to SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param value preference to write.
     * @return true if success, false otherwise.
     */
    public static boolean setIntegerPreference(Context context, String preferenceKey, int value) {
        boolean result = false;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(preferenceKey, value);
            result = editor.commit();
        }

        return result;
    }

    /**
     * Get boolean preference from SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param defaultValue boolean value to return if no value stored at key.
     * @return Stored preference if found, defaultValue otherwise.
     */
    public static boolean getBooleanPreference(Context context,
                                               String preferenceKey,
                                               boolean defaultValue) {
        boolean result = defaultValue;
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            result = sharedPreferences.getBoolean(preferenceKey, defaultValue);
        }
        return result;
    }

    /**
     * Write boolean preference to SharedPreferences.
     * @param context Context
     * @param preferenceKey SharedPreference key.
     * @param value preference to write.
     * @return true if success, false otherwise.
     */
    public static boolean setBooleanPreference(Context context,
                                               String preferenceKey,
                                               boolean value) {
        boolean result = false;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(preferenceKey, value);
            result = editor.commit();
        }

        return result;
    }
}
