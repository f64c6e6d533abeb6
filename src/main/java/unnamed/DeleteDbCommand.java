/*
 * Deletes the rows of one table that match a prepared where clause and its bound arguments. It
 * logs the deleted count and returns true only when at least one row was removed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DeleteDbCommand extends DbOperation {
    public final String tableName;
    public final SqlWhereClause whereClause;

    @Override
    public boolean execute(SQLiteDatabase db) {
        int deleted = db.delete(this.tableName, this.whereClause.builder.toString(), this.whereClause.toArgs());
        ExceptionLogger.log("DbCursorControl", "delete():rawIndex = " + deleted);
        if (deleted > 0) {
            return true;
        }
        return false;
    }

    public DeleteDbCommand(DbSession session, String tableName, SqlWhereClause whereClause) {
        this.tableName = tableName;
        this.whereClause = whereClause;
    }
}
