/*
 * One page of records: list is read-only, while count, page and size stay mutable.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.Record

@Keep
data class Records(
    var count: Int,
    val list: List<Record>,
    var page: Int,
    var size: Int
)
