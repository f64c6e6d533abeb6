/*
 * Exposes one SQLite database through a ContentProvider, mapping each content URI path onto a
 * table. onCreate records the authority and builds the open helper; each CRUD call then turns its
 * URI into a table name and WHERE clause with UriQuery and runs it directly on the writable
 * database. A URI with one path segment addresses a whole table, and one with a second segment
 * addresses the row with that _id. The nested column classes give content URIs built from the
 * static authority, and DatabaseHelper owns the schema.
 */
package com.android.droi.searchbox.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class SettingsProvider extends ContentProvider {
    private static final String AUTHORITY_SUFFIX = ".provider";
    public DatabaseHelper dbHelper;
    /**
     * Static and set in onCreate to the package name plus ".provider"; it stays null until then.
     */
    public static String authority;

    public SettingsProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        // Returns the number of rows removed; an item URI such as .../favorite_news/7 deletes only
        // the row whose _id is 7.
        int delete = dbHelper.getWritableDatabase().delete(uriQuery.table, uriQuery.selection, uriQuery.selectionArgs);
        return delete;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        UriQuery uriQuery = new UriQuery(uri, null, null);
        if (TextUtils.isEmpty(uriQuery.selection)) {
            return "vnd.android.cursor.dir/" + uriQuery.table;
        } else {
            return "vnd.android.cursor.item/" + uriQuery.table;
        }
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        // This constructor accepts only a one-segment table URI, so inserting into an item URI
        // throws IllegalArgumentException.
        UriQuery uriQuery = new UriQuery(uri);
        long insertValues = insertValues(dbHelper.getWritableDatabase(), uriQuery.table, null, values);
        // SQLiteDatabase.insert returns -1 on failure, for example a duplicate history_title in
        // browser_history, and that is reported to the caller as null.
        if (insertValues < 0) {
            return null;
        }
        // Appends the new row id, so inserting into .../favorite_news with row id 12 returns
        // .../favorite_news/12.
        return Uri.parse(uri.toString().concat("/" + insertValues));
    }

    public long insertValues(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        // A null ContentValues is rejected here instead of being passed to SQLite, where an empty
        // row would need nullColumnHack.
        if (values == null) {
            throw new RuntimeException("Error: attempting to insert null values");
        }
        return db.insert(table, nullColumnHack, values);
    }

    @Override
    public boolean onCreate() {
        Context mContext = getContext();
        if (mContext != null) {
            // The column classes read authority when they are first initialised, so their
            // CONTENT_URI values carry whatever authority held at that moment.
            authority = mContext.getPackageName() + AUTHORITY_SUFFIX;
        }
        // The helper only opens the database on the first getWritableDatabase call, so table
        // creation happens on the first query or write and not here.
        dbHelper = new DatabaseHelper(mContext);
        return true;
    }

    @Override
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        // No groupBy, having or limit is applied; sortOrder goes straight through, and null leaves
        // the order to SQLite.
        sqLiteQueryBuilder.setTables(uriQuery.table);
        Cursor cursor = sqLiteQueryBuilder.query(dbHelper.getWritableDatabase(), projection, uriQuery.selection
                , uriQuery.selectionArgs, null, null, sortOrder);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        UriQuery uriQuery = new UriQuery(uri, selection, selectionArgs);
        // Returns the count of rows changed; like delete, an item URI limits the update to one
        // _id.
        int update = dbHelper.getWritableDatabase().update(uriQuery.table, values, uriQuery.selection, uriQuery.selectionArgs);
        return update;
    }

    /**
     * No table-specific columns are declared here; only _id and _count come from BaseColumns.
     */
    public static final class FavoriteNewsColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + authority + "/favorite_news");
    }


    public static final class BrowserHistoryColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + authority + "/browser_history");
    }

    public static final class SearchBoxSettingsColumns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://" + authority + "/search_box_settings");
    }

    /**
     * Turns a content URI plus an optional selection into the table, WHERE clause and arguments
     * used by the provider methods. The first path segment is taken as the table name as-is, so
     * any table in the database, channel_settings included, can be reached.
     */
    static class UriQuery {
        public final String[] selectionArgs;
        public final String selection;
        public final String table;

        /**
         * 将URI转换成数据库table
         *
         * @param uri
         * @param selection
         * @param selectionArgs
         */
        public UriQuery(Uri uri, String selection, String[] selectionArgs) {
            // One segment, as in /favorite_news, keeps the caller's selection and arguments
            // unchanged.
            if (uri.getPathSegments().size() == 1) {
                table = uri.getPathSegments().get(0);
                this.selection = selection;
                this.selectionArgs = selectionArgs;
            } else if (uri.getPathSegments().size() != 2) {
                throw new IllegalArgumentException("Invalid URI: " + uri);
            } else if (!TextUtils.isEmpty(selection)) {
                throw new UnsupportedOperationException("WHERE clause not supported: " + uri);
            } else {
                table = uri.getPathSegments().get(0);
                // parseId reads the last segment as a long, so .../favorite_news/5 gives "_id=5"
                // and a non-numeric segment makes it throw.
                final long rowId = ContentUris.parseId(uri);
                this.selection = "_id=" + rowId;
                this.selectionArgs = null;
            }
        }

        /**
         * Used by insert, where neither a selection nor a row id makes sense.
         */
        public UriQuery(Uri uri) {
            if (uri.getPathSegments().size() == 1) {
                table = uri.getPathSegments().get(0);
                this.selection = null;
                this.selectionArgs = null;
            } else {
                throw new IllegalArgumentException("Invalid URI: " + uri);
            }
        }
    }

    /**
     * Creates the four tables on first open; the schema is at version 1, and any version change
     * drops and recreates everything.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "droi_search_app.db";
        private static final int DATABASE_VERSION = 1;
        public final Context context;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }


        public final void createChannelSettingsTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE channel_settings (_id INTEGER PRIMARY KEY,"
                    + "settings TEXT,"
                    + "value TEXT,"
                    + "last_time LONG" +
                    ");");
        }

        public final void createFavoriteNewsTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorite_news (_id INTEGER PRIMARY KEY,"
                    + "news_title TEXT,"
                    + "news_auth TEXT,"
                    + "news_icon TEXT,"
                    + "news_url TEXT,"
                    + "news_time LONG" +
                    ");");
        }

        public final void createBrowserHistoryTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE browser_history (_id INTEGER PRIMARY KEY,"
                    + "history_title TEXT UNIQUE,"
                    + "history_content TEXT,"
                    + "history_icon TEXT,"
                    + "history_url TEXT,"
                    + "history_tag INTEGER,"
                    + "history_time LONG" +
                    ");");
        }

        public final void createSearchBoxSettingsTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE search_box_settings (_id INTEGER PRIMARY KEY,"
                    + "settings_key TEXT,"
                    + "settings_value TEXT" +
                    ");");
        }

        public void dropAllTables(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS channel_settings");
            db.execSQL("DROP TABLE IF EXISTS favorite_news");
            db.execSQL("DROP TABLE IF EXISTS browser_history");
            db.execSQL("DROP TABLE IF EXISTS search_box_settings");
            // Recreating right after the drops leaves the schema in place, so the provider keeps
            // working on empty tables.
            onCreate(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createChannelSettingsTable(db);
            createFavoriteNewsTable(db);
            createBrowserHistoryTable(db);
            createSearchBoxSettingsTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading keeps no data: every table is dropped and rebuilt from the version 1
            // schema.
            dropAllTables(db);
        }
    }
}
