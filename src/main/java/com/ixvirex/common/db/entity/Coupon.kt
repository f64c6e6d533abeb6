/*
 * Room table row for one coupon: amount, brand logo, name, expiry as text and milliseconds, status
 * and redeem link.
 */
package com.ixvirex.common.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Coupon (
    @PrimaryKey
    var id: Int,
    var money: Float,
    var brandLogo: String,
    var name: String,
    var expireTime: String,
    var expireMillis: Long, // 过期时间毫秒数
    var status: Int,
    var redeemUrl: String
)
