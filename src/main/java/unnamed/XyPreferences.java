/*
 * Keeps boolean agreement flags in one private SharedPreferences file, keyed by preference name,
 * with a null name mapped to the default key on every read and write. All access goes through a
 * lazily created singleton. setAgreed writes with apply, which returns before the disk write ends,
 * while onDetailFinished writes the current value back with a blocking commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Agreement flags of the consent screens, one per preference name; the consent view without a
 * name of its own uses the default flag.
 */
public class XyPreferences {

    public interface PreferencesInterface {
        void setAgreed(boolean agreed);
    }

    /**
     * Key used whenever a caller passes a null name, so isAgreed(null), setAgreed(x, null) and
     * setDefaultAgreed all touch the same flag.
     */
    private static final String DEFAULT_NAME = "xy_default";
    private static XyPreferences instance;
    private final SharedPreferences prefs;

    private XyPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xy_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot create two instances; only the first caller's
     * context is used, and only its application context is kept.
     */
    public static synchronized XyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new XyPreferences(context);
        }
        return instance;
    }

    public boolean isAgreed(String spName) {
        return prefs.getBoolean(spName == null ? DEFAULT_NAME : spName, false);
    }

    public void setAgreed(boolean agreed, String spName) {
        prefs.edit().putBoolean(spName == null ? DEFAULT_NAME : spName, agreed).apply();
    }

    public void setDefaultAgreed(boolean agreed) {
        setAgreed(agreed, DEFAULT_NAME);
    }

    /** The detail page closes: its choice is written to disk before the caller reads it. */
    public void onDetailFinished(String spName) {
        prefs.edit().putBoolean(spName, isAgreed(spName)).commit();
    }
}
