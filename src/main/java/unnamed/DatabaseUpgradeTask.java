/*
 * A database operation that saves one BookShelfItem through SourceResolver.saveItem.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseUpgradeTask extends DbOperation {
    public final SourceResolver resolver;
    public final BookShelfItem item;

    @Override
    public boolean runOnDatabase(SQLiteDatabase db) {
        // Failures are only printed, and the operation reports true whether or not the save
        // succeeded.
        try {
            SourceResolver.saveItem(this.resolver, db, this.item);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public DatabaseUpgradeTask(SourceResolver resolver, BookShelfItem item) {
        super();
        this.resolver = resolver;
        this.item = item;
    }
}
