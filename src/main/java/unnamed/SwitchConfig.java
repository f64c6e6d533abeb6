/*
 * Stores on/off switches in a separate preferences file. The caller's default decides the value of
 * an unset key, and apply makes a change visible to getBoolean at once while the disk write
 * happens in the background.
 */
package unnamed;

import android.content.Context;

/** The swipe-search settings switches ("history_switch", "file_switch", ...); unset means on. */
public class SwitchConfig {
    private static final String NAME = "swipe_search_settings";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
