/*
 * Wraps a typed payload with a numeric code and a message.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class Response<T>(val code: Int, var data: T, var msg: String) {
    /**
     * True only when code is 200.
     */
    val isSuccessful: Boolean
        get() = code == 200
}
