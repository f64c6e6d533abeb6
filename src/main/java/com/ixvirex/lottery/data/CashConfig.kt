/*
 * Groups accounts, quota settings and cash type codes into one mutable value.
 */
package com.ixvirex.lottery.data

import androidx.annotation.Keep

@Keep
data class CashConfig(
    var account: List<Account>,
    var config: List<QuotaConfig>,
    var cashTypes: List<Int>
)
