/*
 * Base for a SQLite table whose schema and row mapping come from a subclass. createTable builds a
 * CREATE TABLE statement from getColumns, with an autoincrement _id primary key placed first.
 * insertRow converts each row through toContentValues before inserting it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class DatabaseTable<T> {
    public final String tableName;
    public final String idColumn = "_id";


    public DatabaseTable(String tableName) {
        this.tableName = tableName;
    }

    public void createTable(SQLiteDatabase database) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE ").append(tableName).append(" (");
            builder.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
            HashMap<String, String> columns = this.getColumns();

            // A null column map means no statement is run.
            if (columns != null) {
                Set<String> keys = columns.keySet();
                Iterator<String> it = keys.iterator();

                String str;
                while (it.hasNext()) {
                    str = it.next();
                    builder.append(str);
                    builder.append(" ");
                    builder.append(columns.get(str));
                    builder.append(",");
                }

                // Drops the comma after the last column; example: {name: TEXT} on table t gives
                // CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT).
                builder.delete(builder.length() - 1, builder.length());
                builder.append(")");
                str = builder.toString();
                database.execSQL(str);
            }
        } catch (Exception e) {
            // SQL errors, such as the table already existing, are printed and swallowed.
            e.printStackTrace();
        }
    }

    public void insertRow(SQLiteDatabase database, T row) {
        // A null database or row is skipped; insert errors go to ErrorLogger instead of
        // propagating.
        if (database != null && row != null) {
            try {
                database.insert(tableName, null, this.toContentValues(row));
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }

    public abstract ContentValues toContentValues(T value);

    /**
     * Column order in the schema follows HashMap iteration, not insertion order.
     */
    public abstract HashMap<String, String> getColumns();


}
