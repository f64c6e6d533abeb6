/*
 * Copies book rows read through LegacyBookDatabase into the download table of a given
 * SQLiteDatabase, mapping each of 28 source columns to the DownloadColumn entry of the same name.
 * All inserts run inside one transaction that is marked successful only after the cursor is
 * exhausted, so an exception in the middle of the copy rolls every insert back. Failures are
 * printed, never thrown, so run always returns normally and its caller cannot tell a failed copy
 * from a finished one.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import core.common.reader.storage.table.DownloadColumn;

/**
 * Holds the helper used only to read the source rows and the database that receives the inserts
 * and owns the transaction.
 */
public class DownloadTableMigrator implements Runnable {
    public final SQLiteDatabase db;
    public final LegacyBookDatabase dbHelper;

    // Copies every row of the "books" table into "searchboxdownload" within one transaction.
    @Override // java.lang.Runnable
    public void run() {
        // With no target database the task does nothing at all, not even the source query.
        if (this.db != null) {
            Cursor cursor = null;
            try {
                cursor = this.dbHelper.queryTable("books");
                // A null cursor means no transaction is begun and nothing is inserted.
                if (cursor != null) {
                    // Begun before the loop so the whole copy commits together or not at all.
                    this.db.beginTransaction();
                    // Column indexes are looked up once, before the loop, and reused for every row
                    // instead of being resolved again per row.
                    int columnIndex = cursor.getColumnIndex("download_id");
                    int columnIndex2 = cursor.getColumnIndex("is_read");
                    int columnIndex3 = cursor.getColumnIndex("gid");
                    int columnIndex4 = cursor.getColumnIndex("viewposition");
                    int columnIndex5 = cursor.getColumnIndex("booktype");
                    int columnIndex6 = cursor.getColumnIndex("bookauthor");
                    int columnIndex7 = cursor.getColumnIndex("bookname");
                    int columnIndex8 = cursor.getColumnIndex("bookcoverurl");
                    int columnIndex9 = cursor.getColumnIndex("booknewchapter");
                    int columnIndex10 = cursor.getColumnIndex("bookupdatetime");
                    int columnIndex11 = cursor.getColumnIndex("bookneednewtime");
                    int columnIndex12 = cursor.getColumnIndex("booksrc");
                    int columnIndex13 = cursor.getColumnIndex("bookdownloadinfo");
                    int columnIndex14 = cursor.getColumnIndex("bookneednew");
                    int columnIndex15 = cursor.getColumnIndex("bookreadtime");
                    int columnIndex16 = cursor.getColumnIndex("bookcurrentchapter");
                    int columnIndex17 = cursor.getColumnIndex("attachment");
                    int columnIndex18 = cursor.getColumnIndex("lastcid");
                    int columnIndex19 = cursor.getColumnIndex("lastchapter");
                    int columnIndex20 = cursor.getColumnIndex("offlineurl");
                    int columnIndex21 = cursor.getColumnIndex("offlineurltime");
                    int columnIndex22 = cursor.getColumnIndex("bookfree");
                    int columnIndex23 = cursor.getColumnIndex("autobuy");
                    int columnIndex24 = cursor.getColumnIndex("viewprogress");
                    int columnIndex25 = cursor.getColumnIndex("bookaccesstime");
                    int columnIndex26 = cursor.getColumnIndex("uid");
                    int columnIndex27 = cursor.getColumnIndex("currentcid");
                    int columnIndex28 = cursor.getColumnIndex("contenttype");
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        // A fresh ContentValues per row, keyed by the DownloadColumn enum names,
                        // so the target column names come from that enum rather than from the
                        // strings used to read the source.
                        ContentValues contentValues = new ContentValues();
                        // Values are read with the getter matching the target type: int for ids
                        // and flags, long for gid and times, float for viewprogress and string
                        // otherwise. A NULL source value read with getInt or getLong becomes 0
                        // rather than NULL, while getString keeps it as null.
                        int i = cursor.getInt(columnIndex);
                        contentValues.put(DownloadColumn.download_id.name(), Integer.valueOf(i));
                        int i2 = cursor.getInt(columnIndex2);
                        contentValues.put(DownloadColumn.is_read.name(), Integer.valueOf(i2));
                        long j = cursor.getLong(columnIndex3);
                        contentValues.put(DownloadColumn.gid.name(), Long.valueOf(j));
                        String string = cursor.getString(columnIndex4);
                        contentValues.put(DownloadColumn.viewposition.name(), string);
                        int i3 = cursor.getInt(columnIndex5);
                        contentValues.put(DownloadColumn.booktype.name(), Integer.valueOf(i3));
                        String string2 = cursor.getString(columnIndex6);
                        contentValues.put(DownloadColumn.bookauthor.name(), string2);
                        String string3 = cursor.getString(columnIndex7);
                        contentValues.put(DownloadColumn.bookname.name(), string3);
                        String string4 = cursor.getString(columnIndex8);
                        contentValues.put(DownloadColumn.bookcoverurl.name(), string4);
                        String string5 = cursor.getString(columnIndex9);
                        contentValues.put(DownloadColumn.booknewchapter.name(), string5);
                        long j2 = cursor.getLong(columnIndex10);
                        contentValues.put(DownloadColumn.bookupdatetime.name(), Long.valueOf(j2));
                        long j3 = cursor.getLong(columnIndex11);
                        contentValues.put(DownloadColumn.bookneednewtime.name(), Long.valueOf(j3));
                        String string6 = cursor.getString(columnIndex12);
                        contentValues.put(DownloadColumn.booksrc.name(), string6);
                        String string7 = cursor.getString(columnIndex13);
                        contentValues.put(DownloadColumn.bookdownloadinfo.name(), string7);
                        int i4 = cursor.getInt(columnIndex14);
                        contentValues.put(DownloadColumn.bookneednew.name(), Integer.valueOf(i4));
                        long j4 = cursor.getLong(columnIndex15);
                        contentValues.put(DownloadColumn.bookreadtime.name(), Long.valueOf(j4));
                        String string8 = cursor.getString(columnIndex16);
                        contentValues.put(DownloadColumn.bookcurrentchapter.name(), string8);
                        String string9 = cursor.getString(columnIndex17);
                        contentValues.put(DownloadColumn.attachment.name(), string9);
                        String string10 = cursor.getString(columnIndex18);
                        contentValues.put(DownloadColumn.lastcid.name(), string10);
                        String string11 = cursor.getString(columnIndex19);
                        contentValues.put(DownloadColumn.lastchapter.name(), string11);
                        String string12 = cursor.getString(columnIndex20);
                        contentValues.put(DownloadColumn.offlineurl.name(), string12);
                        long j5 = cursor.getLong(columnIndex21);
                        contentValues.put(DownloadColumn.offlineurltime.name(), Long.valueOf(j5));
                        // bookfree and autobuy are read as strings, so whatever text is stored is
                        // copied unchanged.
                        String string13 = cursor.getString(columnIndex22);
                        contentValues.put(DownloadColumn.bookfree.name(), string13);
                        String string14 = cursor.getString(columnIndex23);
                        contentValues.put(DownloadColumn.autobuy.name(), string14);
                        // viewprogress is read as a float, e.g. a stored 0.5 is written as 0.5.
                        float f = cursor.getFloat(columnIndex24);
                        contentValues.put(DownloadColumn.viewprogress.name(), Float.valueOf(f));
                        long j6 = cursor.getLong(columnIndex25);
                        contentValues.put(DownloadColumn.bookaccesstime.name(), Long.valueOf(j6));
                        String string15 = cursor.getString(columnIndex26);
                        contentValues.put(DownloadColumn.uid.name(), string15);
                        String string16 = cursor.getString(columnIndex27);
                        contentValues.put(DownloadColumn.currentcid.name(), string16);
                        int i5 = cursor.getInt(columnIndex28);
                        contentValues.put(DownloadColumn.contenttype.name(), Integer.valueOf(i5));
                        // SQLiteDatabase.insert reports a failed row by returning -1 instead of
                        // throwing, so such a row is skipped while the remaining rows still
                        // commit.
                        this.db.insert("searchboxdownload", null, contentValues);
                    }
                    // Reached only after every row has been processed; an exception before this
                    // point leaves the transaction unmarked, so endTransaction rolls all inserts
                    // back.
                    this.db.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Ending the transaction in finally closes it on both paths; its own exception
                    // is caught so the cursor is still closed afterwards.
                    this.db.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cursor is closed only after the transaction has ended, on both the success
                // and failure paths.
                Scheduler.closeQuietly(cursor);
                Scheduler.closeQuietly((Cursor) null);
            }
        }
    }

    /**
     * The helper is used only to query books; all writes and the transaction go through
     * sQLiteDatabase.
     */
    public DownloadTableMigrator(LegacyBookDatabase database, SQLiteDatabase sQLiteDatabase) {
        this.dbHelper = database;
        this.db = sQLiteDatabase;
    }
}
