/*
 * Reads and writes string preferences for one context through a lazily created shared instance.
 */
package unnamed;

import android.content.Context;

public class PreferenceStore {

    public static PreferenceStore instance;

    public Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        // The first caller's context is kept, and later calls with a different context get the
        // same instance.
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                instance = new PreferenceStore(context);
            }
        }
        return instance;
    }

    public String getPreference(String key) {
        return SearchBoxPrefs.getString(context, key);
    }

    /**
     * Returns 1 no matter what the write did.
     */
    public long setPreference(String key, String str) {
        SearchBoxPrefs.putString(context, key, str);
        return 1;
    }
}
