/*
 * Opens the novel app's SQLite database through one process-wide helper. On first creation it
 * builds three tables: book records, new-tip stamps with a trimming trigger, and shelf groups. It
 * then posts three tasks that copy data from older tables and hands the database to
 * NovelAppHelper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import novel.app.data.db.download.BookColumns;

public final class NovelDbHelper extends SQLiteOpenHelper {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed helper.
     */
    public static volatile NovelDbHelper instance = null;
    public static Context appContext = NovelAppHelper.getAppContext();

    public NovelDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Only the first call's context, name and version take effect; every later call returns that
     * same instance whatever it passes.
     */
    public static NovelDbHelper getInstance(Context context, String name, int version) {
        if (instance == null) {
            synchronized (NovelDbHelper.class) {
                if (instance == null) {
                    instance = new NovelDbHelper(context, name, version);
                }
            }
        }
        return instance;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //数据库建表
        StringBuilder sb = new StringBuilder();
        // Column names come from BookColumns constants via name(), so renaming a constant renames
        // its column in newly created databases.
        sb.append("CREATE TABLE ")
                .append("searchboxdownload")
                .append("( ").append(BookColumns._id.name()).append(" INTEGER PRIMARY KEY,");
        sb.append(BookColumns.download_id.name()).append(" INTEGER NOT NULL DEFAULT -1,");
        sb.append(BookColumns.is_read.name()).append(" INTEGER NOT NULL DEFAULT 1,");
        sb.append(BookColumns.gid.name()).append(" INTEGER,");
        sb.append(BookColumns.viewposition.name()).append(" TEXT,");
        sb.append(BookColumns.booktype.name()).append(" INTEGER NOT NULL DEFAULT 1,");
        sb.append(BookColumns.bookauthor.name()).append(" TEXT,");
        sb.append(BookColumns.bookname.name()).append(" TEXT,");
        sb.append(BookColumns.bookcoverurl.name()).append(" TEXT,");
        sb.append(BookColumns.booknewchapter.name()).append(" TEXT,");
        sb.append(BookColumns.bookupdatetime.name()).append(" LONG,");
        sb.append(BookColumns.bookneednewtime.name()).append(" LONG NOT NULL DEFAULT -1,");
        sb.append(BookColumns.booksrc.name()).append(" TEXT,");
        sb.append(BookColumns.bookdownloadinfo.name()).append(" TEXT,");
        sb.append(BookColumns.bookneednew.name()).append(" INTEGER NOT NULL DEFAULT 0,");
        sb.append(BookColumns.bookreadtime.name()).append(" LONG NOT NULL DEFAULT -1,");
        sb.append(BookColumns.bookcurrentchapter.name()).append(" TEXT,");
        sb.append(BookColumns.attachment.name()).append(" TEXT,");
        sb.append(BookColumns.lastcid.name()).append(" TEXT,");
        sb.append(BookColumns.lastchapter.name()).append(" TEXT,");
        sb.append(BookColumns.offlineurl.name()).append(" TEXT,");
        sb.append(BookColumns.offlineurltime.name()).append(" LONG NOT NULL DEFAULT -1,");
        sb.append(BookColumns.bookfree.name()).append(" TEXT NOT NULL DEFAULT '1',");
        sb.append(BookColumns.autobuy.name()).append(" TEXT,");
        sb.append(BookColumns.viewprogress.name()).append(" FLOAT DEFAULT -1,");
        sb.append(BookColumns.txtid.name()).append(" TEXT,");
        sb.append(BookColumns.bookaccesstime.name()).append(" LONG NOT NULL DEFAULT 0,");
        sb.append(BookColumns.uid.name()).append(" TEXT NOT NULL DEFAULT 'anonymous',");
        sb.append(BookColumns.operatestatus.name()).append(" TEXT NOT NULL DEFAULT 'add',");
        sb.append(BookColumns.operatetime.name()).append(" LONG NOT NULL DEFAULT -1,");
        sb.append(BookColumns.currentcid.name()).append(" TEXT,");
        sb.append(BookColumns.chapterprogress.name()).append(" FLOAT NOT NULL DEFAULT -1,");
        sb.append(BookColumns.contenttype.name()).append(" INTEGER NOT NULL DEFAULT 1,");
        sb.append("extra1").append(" TEXT DEFAULT '{}');");
        sqLiteDatabase.execSQL(sb.toString());
        // 新建tip表
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS new_tip_alert(_id INTEGER PRIMARY KEY,new_tip_alert_key TEXT,new_tip_alert_stamp LONG);");
        // The new_tip_alert table is created just above, so it exists before this trigger is
        // defined on it. After each insert, if the table holds more than 200 rows, the 30 with the
        // oldest stamps are deleted; for example, the 201st insert leaves 171 rows.
        sqLiteDatabase.execSQL("CREATE TRIGGER new_tip_alert_insert AFTER INSERT ON new_tip_alert WHEN ( SELECT count(*) FROM new_tip_alert ) > 200 BEGIN DELETE FROM new_tip_alert WHERE _id IN (SELECT _id FROM new_tip_alert ORDER BY new_tip_alert_stamp ASC LIMIT 30); END");

        StringBuilder sb2 = new StringBuilder();
        sb2.append("CREATE TABLE ").append("novelshelfgroup").append("( ");
        sb2.append("group_id").append(" TEXT PRIMARY KEY,");
        sb2.append("uid").append(" TEXT NOT NULL DEFAULT 'anonymous',");
        sb2.append("gid_list").append(" TEXT,");
        sb2.append("group_name").append(" TEXT,");
        sb2.append("group_desc").append(" TEXT,");
        sb2.append("create_time").append(" LONG NOT NULL DEFAULT -1,");
        sb2.append("edit_time").append(" LONG NOT NULL DEFAULT -1);");
        // Creating this table before the copy tasks below are posted means all three tables exist
        // when those tasks are queued.
        sqLiteDatabase.execSQL(sb2.toString());

        //旧库迁移
        ThreadUtils.postTask(new CopyOldDataTask(this, sqLiteDatabase), "NovelDbConrol.copyOldDataToNewDB", 2);
        // copy new tip database data from old table
        ThreadUtils.postTask(new CopyNewTipOldDataTask(this, sqLiteDatabase), "NovelDbConrol.copyNewTipOldDataToNewDB", 2);
        // copy new group database data from old table
        ThreadUtils.postTask(new CopyShelfGroupOldDataTask(this, sqLiteDatabase), "NovelDbConrol.copyShelfGroupOldDataToNewDB", 2);
        // The copy tasks above are posted rather than run here, so they may run after onCreate
        // returns. The database is handed over only when it is first created, not on later opens.
        NovelAppHelper.setDatabase(sqLiteDatabase);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (db != null) {
            db.getPath();
        }
    }
}
