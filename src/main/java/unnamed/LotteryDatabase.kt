/*
 * Stores Coupon and Record objects as Gson JSON in two SQLite tables keyed by their integer id.
 * Each DAO wraps a Table that reads all rows in id order and upserts lists. Its LiveData loads the
 * rows when first observed and is refreshed after every insertAll.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvirex.common.db.entity.Coupon
import com.ixvirex.common.db.entity.Record

/**
 * The lottery's database and the implementations of its DAOs (what Room's generator would write,
 * in plain SQLite): each table keeps a row's JSON under its primary key, and a DAO's LiveData
 * reloads after each insert.
 */
class LotteryDatabase(context: Context) : SQLiteOpenHelper(context, "lottery.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE Coupon (id INTEGER PRIMARY KEY NOT NULL, json TEXT NOT NULL)")
        db.execSQL("CREATE TABLE Record (id INTEGER PRIMARY KEY NOT NULL, json TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    val couponDao: CouponDao = object : CouponDao {
        private val table = Table("Coupon", Coupon::class.java) { it.id }
        override fun get(): LiveData<List<Coupon>> = table.live
        override fun insertAll(list: List<Coupon>) = table.insertAll(list)
    }

    val recordDao: RecordDao = object : RecordDao {
        private val table = Table("Record", Record::class.java) { it.id }
        override fun get(): LiveData<List<Record>> = table.live
        override fun insertAll(list: List<Record>) = table.insertAll(list)
        // Counts by reading and parsing every row.
        override fun count(): Int = table.rows().size
    }

    private inner class Table<T>(val name: String, val type: Class<T>, val idOf: (T) -> Int) {
        val live = object : MutableLiveData<List<T>>() {
            override fun onActive() {
                // Only the first activation loads rows. Later activations keep the current value,
                // which insertAll refreshes.
                if (value == null) value = rows()
            }
        }

        /**
         * Rows come back in ascending id order, not insertion order, and a row whose JSON Gson
         * can't parse makes the read throw.
         */
        fun rows(): List<T> = readableDatabase.query(name, arrayOf("json"), null, null, null, null, "id").use { c ->
            val list = ArrayList<T>()
            while (c.moveToNext()) list.add(Gson().fromJson(c.getString(0), type))
            list
        }

        fun insertAll(list: List<T>) {
            val db = writableDatabase
            for (item in list) {
                val values = ContentValues()
                values.put("id", idOf(item))
                values.put("json", Gson().toJson(item))
                // CONFLICT_REPLACE makes an existing id overwrite its row. For example, inserting
                // ids 3 and 1 into a table that already holds 3 leaves two rows, read back as 1
                // then 3.
                db.insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // postValue lets insertAll run off the main thread, and observers get the whole table
            // re-read once after the batch.
            live.postValue(rows())
        }
    }
}
