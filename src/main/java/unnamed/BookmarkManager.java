/*
 * Reads and writes the app's content provider tables for settings, favorites and history through
 * one application-wide ContentResolver. The singleton is built lazily with double-checked locking
 * on the application context, and the three table URIs are derived from the package name. Settings
 * and history writes try an update keyed on one column and insert only when no row changed. Saving
 * the skin and deleting history are handed to task classes, which reach the resolver and the
 * shared ContentValues through the static accessors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;

/**
 * The app's stored data in SettingsProvider (droi_search_app.db): here the key/value rows of
 * table search_box_settings, the favorite pages of favorite_news and the read pages of
 * browser_history.
 */
public class BookmarkManager {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile BookmarkManager instance;
    private final ContentResolver resolver;
    /**
     * A single shared instance for the task classes. putString, addBookmark and addReadRecord
     * build local ContentValues that shadow this field.
     */
    private final ContentValues values = new ContentValues();
    private final Uri settingsUri;
    private final Uri favoriteUri;
    private final Uri historyUri;

    private BookmarkManager(Context context) {
        resolver = context.getContentResolver();
        settingsUri = Uri.parse("content://" + context.getPackageName() + ".provider/search_box_settings");
        favoriteUri = Uri.parse("content://" + context.getPackageName() + ".provider/favorite_news");
        historyUri = Uri.parse("content://" + context.getPackageName() + ".provider/browser_history");
    }

    public static BookmarkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BookmarkManager.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton never holds on to an
                    // activity.
                    instance = new BookmarkManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static ContentResolver getResolver(BookmarkManager manager) {
        return manager.resolver;
    }

    public static ContentValues getContentValues(BookmarkManager manager) {
        return manager.values;
    }

    /** The value saved last under key, or null. */
    public String getString(String key) {
        // Sorting by _id DESC puts the newest row first, so the latest duplicate of a key wins. A
        // null cursor or no matching row gives null.
        try (Cursor c = resolver.query(settingsUri, new String[]{"settings_value"}, "settings_key=?", new String[]{key}, "_id DESC")) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The skin background the user chose (my_skin_bg); "" is the classic skin. Observers of the settings hear of it. */
    public void setSkin(String bg) {
        // run is called directly, so the save happens on the caller's thread.
        new SaveSkinBgTask(this, bg).run();
    }

    public String getSkinPath() {
        return getString("my_skin_bg");
    }

    /** Saves value under key, replacing the value saved before. */
    public void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("settings_key", key);
        values.put("settings_value", value);
        // update returns the count of rows changed. Zero means the key has no row yet, so one is
        // inserted.
        if (resolver.update(settingsUri, values, "settings_key=?", new String[]{key}) == 0) {
            resolver.insert(settingsUri, values);
        }
    }

    public void addBookmark(DataBean bean) {
        ContentValues values = new ContentValues();
        values.put("news_title", bean.getTitle());
        values.put("news_icon", bean.getIcon());
        values.put("news_url", bean.getUrl());
        values.put("news_auth", bean.getSource());
        values.put("news_time", bean.getTime());
        // Inserts with no duplicate check. isBookmarked only tests whether any row has this URL.
        resolver.insert(favoriteUri, values);
    }

    public void removeBookmark(DataBean bean) {
        // Deletes every row with this URL, so duplicates go together.
        resolver.delete(favoriteUri, "news_url=?", new String[]{bean.getUrl()});
    }

    public boolean isBookmarked(DataBean bean) {
        try (Cursor cursor = resolver.query(favoriteUri, null, "news_url=?", new String[]{bean.getUrl()}, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /** Records a read page (rank 1) in the history; a title read before gets the new values. */
    public void addReadRecord(DataBean bean) {
        ContentValues values = new ContentValues();
        values.put("history_title", bean.getTitle());
        values.put("history_content", bean.getDescription());
        values.put("history_icon", bean.getIcon());
        values.put("history_url", bean.getUrl());
        values.put("history_tag", bean.getRank());
        values.put("history_time", bean.getTime());
        // Rows are matched by title, not URL, so two pages with the same title share one history
        // row.
        if (resolver.update(historyUri, values, "history_title=?", new String[]{bean.getTitle()}) == 0) {
            resolver.insert(historyUri, values);
        }
    }

    /** Deletes history rows through DeleteHistoryTask: the bean's row, or when null all rows of a tag (0 searched, 1 read). */
    public void deleteHistory(DataBean bean, int tag) {
        // As with setSkin, the task runs synchronously on the caller's thread.
        new DeleteHistoryTask(this, bean, tag).run();
    }

    /** The favorite pages, newest first. */
    public ArrayList<DataBean> getFavorites() {
        ArrayList<DataBean> list = new ArrayList<>();
        // getColumnIndexOrThrow throws at once if a column is missing, rather than reading a wrong
        // index.
        try (Cursor cursor = resolver.query(favoriteUri, null, null, null, "news_time DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                DataBean bean = new DataBean();
                bean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("news_title")));
                bean.setSource(cursor.getString(cursor.getColumnIndexOrThrow("news_auth")));
                bean.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("news_icon")));
                bean.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("news_url")));
                bean.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("news_time")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The history, newest first: [0] the read pages (tag 1), [1] the searched pages (tag 0). A tag
     * of 0 or 1 reads only that tag, -1 both; a limit above 0 caps each list.
     */
    public ArrayList<DataBean>[] queryHistory(int tag, int limit) {
        // Java does not allow a generic array to be created, so a raw ArrayList array is used
        // unchecked.
        ArrayList<DataBean>[] lists = new ArrayList[]{new ArrayList<DataBean>(), new ArrayList<DataBean>()};
        // Any negative tag selects both tags in one query. Otherwise the tag is bound as a string
        // argument.
        String selection = tag < 0 ? "history_tag IN (0,1)" : "history_tag=?";
        String[] args = tag < 0 ? null : new String[]{String.valueOf(tag)};
        try (Cursor cursor = resolver.query(historyUri, null, selection, args, "history_time DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                DataBean bean = new DataBean();
                bean.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("history_title")));
                bean.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("history_content")));
                bean.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("history_icon")));
                bean.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("history_url")));
                bean.setRank(cursor.getInt(cursor.getColumnIndexOrThrow("history_tag")));
                bean.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("history_time")));
                // Rank 1 goes to [0] and every other rank to [1], so a tag 0 query fills only [1].
                ArrayList<DataBean> list = lists[bean.getRank() == 1 ? 0 : 1];
                // Rows past the cap are skipped instead of ending the loop, because the other list
                // may still have room. With limit 2, the rows read, read, read, search keep two
                // read pages and one search.
                if (limit <= 0 || list.size() < limit) {
                    list.add(bean);
                }
            }
        }
        return lists;
    }

    /** Takes the bean's row out of the history: the lists' delete passes tag -1. */
    public void updateHistory(DataBean bean, int tag) {
        // Only forwards to deleteHistory with the same tag.
        deleteHistory(bean, tag);
    }
}
