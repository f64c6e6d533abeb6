/*
 * Room DAO: get observes every Coupon row as LiveData, and insertAll overwrites rows whose primary
 * key already exists.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvirex.common.db.entity.Coupon

@Dao
interface CouponDao {
    @Query("SELECT * FROM Coupon")
    fun get(): LiveData<List<Coupon>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Coupon>)
}
