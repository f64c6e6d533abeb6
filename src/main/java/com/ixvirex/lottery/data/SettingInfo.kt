/*
 * Holds reminder settings and rule, cash and coupon text. When decoded with kotlinx serialization,
 * any field missing from the input takes its default.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SettingInfo(
    val isReminder: Boolean = false,
    val time: Long = 0L,
    val hour: Int = 8,
    val minute: Int = 0,
    val days: Int = 7,
    var drawRule: String = "",
    var cash: String = "",
    var coupon: String = ""
)
