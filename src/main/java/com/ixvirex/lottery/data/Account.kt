/*
 * Holds one account, serializable through kotlinx.serialization; balance is fixed at construction
 * while the other fields stay mutable.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Account(
    var accountId: Int,
    var fullName: String,
    var phone: String,
    val balance: Float,
    var payType: Int
)
