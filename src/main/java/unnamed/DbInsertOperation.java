/*
 * Database operation that inserts one row of the held values into the named table, reporting
 * success when the insert's row id is not -1.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class DbInsertOperation extends DbOperation {
    public final String table;
    public final ContentValues values;

    public DbInsertOperation(DbSession atable, String fname, ContentValues values) {
        this.table = fname;
        this.values = values;
    }

    @Override
    public boolean execute(SQLiteDatabase db) {
        return db.insert(this.table, null, this.values) > -1L;
    }
}
