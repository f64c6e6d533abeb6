/*
 * Holds boomUsers, a new-user flag, a user tag and a read count as plain values.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class PrizeGuide(
    var boomUsers: List<String>,
    var isNewUser: Boolean,
    var userTag: Int,
    var readCount: Int
)
