/*
 * Room access to the Record table: get gives LiveData that re-queries on change, insertAll
 * overwrites clashing keys, and count runs at once, off the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvirex.common.db.entity.Record

@Dao
interface RecordDao {
    @Query("SELECT * FROM Record")
    fun get(): LiveData<List<Record>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Record>)

    @Query("SELECT COUNT(*) FROM Record")
    fun count(): Int
}
