package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * The app's stored data in SettingsProvider (droi_search_app.db): here the key/value rows of
 * table search_box_settings.
 */
public class BookmarkManager {
    private static volatile BookmarkManager instance;
    private final ContentResolver resolver;
    private final Uri settingsUri;

    private BookmarkManager(Context context) {
        resolver = context.getContentResolver();
        settingsUri = Uri.parse("content://" + context.getPackageName() + ".provider/search_box_settings");
    }

    public static BookmarkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BookmarkManager.class) {
                if (instance == null) {
                    instance = new BookmarkManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** Saves value under key, replacing the value saved before. */
    public void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("settings_key", key);
        values.put("settings_value", value);
        if (resolver.update(settingsUri, values, "settings_key=?", new String[]{key}) == 0) {
            resolver.insert(settingsUri, values);
        }
    }
}
