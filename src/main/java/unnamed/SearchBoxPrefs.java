/*
 * Static typed getters and setters over one SharedPreferences file named "Search_Box", opened with
 * MODE_MULTI_PROCESS on each call. Every put commits synchronously and returns whether the write
 * reached storage, so it blocks the calling thread until done. Getters without a default supply
 * their own: false for booleans, null for strings, -1 for ints and 1.0F for floats. Longs always
 * need an explicit default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SearchBoxPrefs {
    private static final String PREFS_NAME = "Search_Box";

    public static boolean putBoolean(Context context, String key, boolean data) {
        boolean result = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        // commit, unlike apply, writes before returning and reports a failed write as false.
        result = editor.commit();
        return result;
    }
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean result = defaultValue;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        result = sharedPreferences.getBoolean(key, defaultValue);
        return result;
    }

    public static boolean putString(Context context, String key, String data) {
        boolean result = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        result = editor.commit();
        return result;
    }
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        String result = defaultValue;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        result = sharedPreferences.getString(key, defaultValue);
        return result;
    }

    public static boolean putInt(Context context, String key, int data) {
        boolean result = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        result = editor.commit();
        return result;
    }

    public static int getInt(Context context, String key) {
        // Because -1 is the fallback, a stored -1 cannot be told apart from a missing key through
        // this overload.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        int result = defaultValue;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        result = sharedPreferences.getInt(key, defaultValue);
        return result;
    }

    public static boolean putLong(Context context, String key, long data) {
        boolean result = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, data);
        result = editor.commit();
        return result;
    }

    /**
     * There is no single-argument getLong, so callers always pass the default.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        long result = defaultValue;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        result = sharedPreferences.getLong(key, defaultValue);
        return result;
    }

    public static boolean putFloat(Context context, String key, float data) {
        boolean result = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, data);
        result = editor.commit();
        return result;
    }

    public static float getFloat(Context context, String key) {
        // Missing float keys read as 1.0F here, not 0.
        return getFloat(context, key, 1.0F);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        float result = defaultValue;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        result = sharedPreferences.getFloat(key, defaultValue);
        return result;
    }

}
