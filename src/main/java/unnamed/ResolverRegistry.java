/*
 * A process-wide singleton that keeps the last rows read from the old provider, per table in
 * TABLES order, and copies them into the new provider. load fills rows and sync writes from them.
 * The observer built by observe runs load then sync on each change in the old provider once
 * register has attached it. observe must come before register, since register hands over whatever
 * observer is set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The provider part of the hand-off from the old package (com.android.droi.searchbox): its
 * favorites and browse history are read (load) and copied into this package's provider (sync);
 * an observer (observe, register) copies what the old package adds while the hand-off runs.
 */
public class ResolverRegistry {
    public static final String OLD_AUTHORITY = "com.android.droi.searchbox.provider";
    public static final String NEW_AUTHORITY = "com.tallalix.searchbox.provider";
    public static final String[] TABLES = {"favorite_news", "browser_history"};
    public static ResolverRegistry instance;

    public final Map<String, List<ContentValues>> rows = new LinkedHashMap<>();
    public ContentObserver observer;

    public static synchronized ResolverRegistry getInstance() {
        if (instance == null) {
            instance = new ResolverRegistry();
        }
        return instance;
    }

    /** Reads the old package's rows, without their ids; a table it can't read is left out. */
    public synchronized void load(ContentResolver resolver) {
        // Cleared first, so rows from a previous load never linger; a null cursor still stores an
        // empty list for that table.
        rows.clear();
        for (String table : TABLES) {
            try (Cursor cursor = resolver.query(Uri.parse("content://" + OLD_AUTHORITY + "/" + table),
                    null, null, null, null)) {
                List<ContentValues> list = new ArrayList<>();
                while (cursor != null && cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    // With _id gone, the new provider assigns its own id on insert and the match
                    // in sync compares content only.
                    values.remove("_id");
                    list.add(values);
                }
                rows.put(table, list);
            } catch (Exception e) {
                SearchLog.oldDataLog("ResolverRegistry", "load " + table + " err:" + e);
            }
        }
    }

    public synchronized void observe(ContentResolver resolver) {
        // onChange is delivered on the main thread; load and sync take this object's lock, as the
        // other methods do.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                load(resolver);
                sync(resolver);
            }
        };
    }

    public synchronized void register(ContentResolver resolver) {
        try {
            // Descendants are watched, so a change under either table's path also triggers the
            // observer.
            resolver.registerContentObserver(Uri.parse("content://" + OLD_AUTHORITY), true, observer);
        } catch (Exception e) {
            SearchLog.oldDataLog("ResolverRegistry", "register err:" + e);
        }
    }

    /** Copies the loaded rows that this package's provider does not hold yet. */
    public synchronized void sync(ContentResolver resolver) {
        for (Map.Entry<String, List<ContentValues>> table : rows.entrySet()) {
            Uri uri = Uri.parse("content://" + NEW_AUTHORITY + "/" + table.getKey());
            for (ContentValues values : table.getValue()) {
                StringBuilder where = new StringBuilder();
                List<String> args = new ArrayList<>();
                for (String key : values.keySet()) {
                    Object value = values.get(key);
                    where.append(where.length() == 0 ? "" : " AND ").append(key)
                            .append(value == null ? " IS NULL" : " = ?");
                    if (value != null) {
                        args.add(String.valueOf(value));
                    }
                }
                try (Cursor found = resolver.query(uri, new String[]{"_id"}, where.toString(),
                        args.toArray(new String[0]), null)) {
                    // Running sync again adds no duplicates, since an identical row is then found;
                    // a failed row is logged and the rest go on.
                    if (found == null || found.getCount() == 0) {
                        resolver.insert(uri, values);
                    }
                } catch (Exception e) {
                    SearchLog.oldDataLog("ResolverRegistry", "sync " + table.getKey() + " err:" + e);
                }
            }
        }
    }
}
