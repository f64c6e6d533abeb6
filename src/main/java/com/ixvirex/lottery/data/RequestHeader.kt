/*
 * Pairs a chip id with a creation time in whole epoch seconds.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class RequestHeader(
    var chipId: String,
    var timestamp: Long = System.currentTimeMillis() / 1000
)
