package com.ixvirex.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with an existing sortId; id is generated locally and
 * separately.
 */
@Keep
@Entity(tableName = "quick_entrance_sort", indices = [Index(value = ["sortId"], unique = true)])
data class QuickEntranceSort(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo(name = "sortId")
    var sortId: Int?,
    @ColumnInfo(name = "sortName")
    var sortName: String?,
    @ColumnInfo(name = "sort")
    var sort: Int?
)
