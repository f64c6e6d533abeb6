/*
 * Database operation that deletes the rows of the searchboxdownload table that match the given
 * where clause and arguments.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * sqlite db中的下载记录删除
 */
public class SearchBoxDownloadDeleter extends DbOperation {

    public final String whereClause;
    public final String[] whereArgs;

    public SearchBoxDownloadDeleter(SourceResolver productFinder, String whereClause, String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        try {
            // A null where clause deletes every row; any exception is printed and execute still
            // reports true.
            db.delete("searchboxdownload", whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
