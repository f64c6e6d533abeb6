/*
 * Runnable pairing one DbOperation with a database helper and an optional callback.
 */
package unnamed;

/**
 * Runs a database write and notifies the callback when it succeeded.
 */
public class DbWriteTask implements Runnable {
    public final SourceResolver dbHelper;
    public final DbOperation table;
    public final DbCallback callback;

    public DbWriteTask(SourceResolver dbHelper, DbOperation table, DbCallback callback)
    {
        this.dbHelper = dbHelper;
        this.table    = table;
        this.callback = callback;
    }

    @Override
    public void run() {
        // getWritableDatabase runs on whatever thread runs this task and may open or upgrade the
        // database there.
        boolean success = table.execute(dbHelper.openHelper.getWritableDatabase());

        // A false result or a null callback ends silently; exceptions from execute propagate out
        // of run.
        if ( success && this.callback != null )
            this.callback.onSuccess();
    }
}
