/*
 * Holds a quota id, its Float amount and an integer status.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class QuotaConfig(
    var id: Int,
    var amount: Float,
    var status: Int
)
