/*
 * Opens browser_tab.db at schema version 1 and creates its one tab table on first open. Each row
 * holds a window's title, thumbnail and icon bytes, URL, key, time and index.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser's window table "tab" that TabManager reads and writes.
 */
public class TabDbHelper extends SQLiteOpenHelper {
    public TabDbHelper(Context context) {
        super(context, "browser_tab.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT means SQLite never hands out the _id of a deleted row again.
        db.execSQL("CREATE TABLE tab (_id INTEGER PRIMARY KEY AUTOINCREMENT, tab_title TEXT, tab_thumbnail BLOB,"
                + " tab_icon BLOB, tab_url TEXT, tab_key TEXT, tab_time INTEGER, tab_index INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
