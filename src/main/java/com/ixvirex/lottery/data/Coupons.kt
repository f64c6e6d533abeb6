/*
 * One page of coupons: list may be null, and hasNext tells whether another page follows.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.Coupon

@Keep
data class Coupons(
    var list: List<Coupon>?,
    var hasNext: Boolean,
    var page: Int
)
