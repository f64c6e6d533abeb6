/*
 * A thin static pass-through that stores splash values as strings in SearchBoxPrefs under the
 * caller's key.
 */
package unnamed;

import android.content.Context;

/**
 * Values the splash screens keep between starts, in the app's preferences.
 */
public class SplashCache {
    public static String getCachedValue(Context context, String key) {
        return SearchBoxPrefs.getString(context, key);
    }

    public static void putCachedValue(Context context, String key, String value) {
        SearchBoxPrefs.putString(context, key, value);
    }
}
