/*
 * Stores the current time for a tip-alert key in the new_tip_alert table as one database
 * operation. It inserts a row when the control reports no alert for the key, and otherwise updates
 * the stamp of the existing row. In both cases the same stamp is also put into the control's
 * in-memory stampCache when that cache exists.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class NewTipAlertWriter extends DbOperation {

    public final String key;

    public final FileCache control;

    public NewTipAlertWriter(FileCache control, String key) {
        this.control = control;
        this.key = key;
    }

    /**
     * Returns true only when the write took effect: insert returns -1 on failure, so a result
     * above 0 means a row id was assigned, and update must match at least one row.
     */
    @Override
    public boolean execute(SQLiteDatabase database) {
        try {
            if (!this.control.hasAlert(this.key)) {
                ContentValues values = new ContentValues();
                long stamp = System.currentTimeMillis();
                values.put("new_tip_alert_stamp", stamp);
                values.put("new_tip_alert_key", this.key);
                long insertResult = database.insert("new_tip_alert", (String) null, values);
                // The cache is written regardless of the insert's result.
                if (this.control.stampCache != null) {
                    this.control.stampCache.put(this.key, stamp);
                }

                return insertResult > 0L;
            } else {
                ContentValues values = new ContentValues();
                long stamp = System.currentTimeMillis();
                values.put("new_tip_alert_stamp", stamp);
                // Matches on the key column; when no row matches, update returns 0 and the method
                // reports false.
                int updateResult = database.update("new_tip_alert", values, "new_tip_alert_key =? ", new String[]{this.key});
                if (this.control.stampCache != null) {
                    this.control.stampCache.put(this.key, stamp);
                }
                return updateResult > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (FileCache.DEBUG) {
                Log.e("NewTipAlertControl", "insert new tip alert item fail: key = " + this.key);
            }
            return false;
        }
    }
}
