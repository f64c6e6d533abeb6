/*
 * Room row for one quick-entrance shortcut, also read from JSON through Gson keys that differ from
 * its column names: the server's "id" fills serverId, and the local key travels as "localId". The
 * unique index on serverId allows one row per server shortcut. Visibility is stored in
 * actualShowIndex, where null or negative means hidden.
 */
package com.ixvirex.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * @property defaultShow 是否需要默认放到快捷页面 0表示不放
 */
@Keep
@Entity(tableName = "quick_entrance", indices = [Index(value = ["serverId"], unique = true)])
data class QuickEntranceEntity(
    @SerializedName("localId")
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @SerializedName("name")
    @ColumnInfo(name = "title")
    var title: String?,
    @SerializedName("url")
    @ColumnInfo(name = "url")
    var url: String?,
    @SerializedName("iconUrl")
    @ColumnInfo(name = "favIcon")
    var favIcon: String? = null,
    @SerializedName("id")
    @ColumnInfo(name = "serverId")
    var serverId: String? = null,
    @ColumnInfo(name = "sort")
    var sort: Int? = null,
    @ColumnInfo(name = "sortId")
    var sortId: Int? = null,
    @Transient
    @ColumnInfo(name = "defaultShow")
    var defaultShow: Long = 0,
    @ColumnInfo(name = "actualShowIndex")
    var actualShowIndex: Long? = -1
) {
    //快捷入口编辑 是否显示判断
    fun isShowing(): Boolean = (actualShowIndex ?: -1) >= 0

    /**
     * Showing stores the current epoch millis, so shortcuts enabled later get larger values;
     * hiding stores -1, which isShowing reads as hidden.
     */
    fun setShowing(showing: Boolean) {
        actualShowIndex = if (showing) System.currentTimeMillis() else -1
    }
}
