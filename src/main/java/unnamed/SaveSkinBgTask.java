/*
 * Saves the skin background value in the settings provider under the key my_skin_bg. The row is
 * updated when BookmarkManager reports a non-empty skin path and inserted otherwise, and then
 * observers of the settings URI are notified. It reuses the manager's shared ContentValues,
 * clearing it before each write.
 */
package unnamed;

import android.text.TextUtils;

import com.android.droi.searchbox.provider.SettingsProvider;

public class SaveSkinBgTask implements Runnable {

    public final BookmarkManager manager;

    public final String value;

    public SaveSkinBgTask(BookmarkManager bookmarkManager, String str) {
        this.manager = bookmarkManager;
        this.value = str;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(manager.getSkinPath())) {
            // Clearing first drops any keys left in the shared ContentValues by earlier writes.
            BookmarkManager.getContentValues(manager).clear();
            BookmarkManager.getContentValues(manager).put("settings_value", this.value);
            BookmarkManager.getResolver(manager).update(SettingsProvider.SearchBoxSettingsColumns.CONTENT_URI, BookmarkManager.getContentValues(manager), "settings_key=?", new String[]{"my_skin_bg"});
        } else {
            BookmarkManager.getContentValues(manager).clear();
            BookmarkManager.getContentValues(manager).put("settings_key", "my_skin_bg");
            BookmarkManager.getContentValues(manager).put("settings_value", this.value);
            BookmarkManager.getResolver(manager).insert(SettingsProvider.SearchBoxSettingsColumns.CONTENT_URI, BookmarkManager.getContentValues(manager));
        }
        // Passing null excludes no observer, so every observer registered on the settings URI is
        // told about the change.
        BookmarkManager.getResolver(manager).notifyChange(SettingsProvider.SearchBoxSettingsColumns.CONTENT_URI,null);
    }
}
