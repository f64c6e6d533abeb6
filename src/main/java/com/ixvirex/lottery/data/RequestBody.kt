/*
 * Pairs a RequestHeader with a body that defaults to an empty list when not given.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class RequestBody(
    var header: RequestHeader,
    var body: Any = emptyList<Any>()
)
