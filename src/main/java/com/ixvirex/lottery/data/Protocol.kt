/*
 * Holds an id, a type string and a url as plain values.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class Protocol(
    var id: String,
    var type: String,
    var url: String
)
