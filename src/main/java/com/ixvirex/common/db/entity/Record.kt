/*
 * Holds one row of a Room table, keyed by an integer id, with order, account, amount, status and
 * time fields.
 */
package com.ixvirex.common.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class Record(
    @PrimaryKey var id: Int,
    val orderId: String,
    val MerchantOrderId: String,
    val fullName: String,
    val account: String,
    val payType: Int,
    val amount: Float,
    val arrivalAmount: Float,
    val status: Int,
    val cashTime: String,
    val processTime: String,
    val endTime: String,
    val tax: Float
) {
}
