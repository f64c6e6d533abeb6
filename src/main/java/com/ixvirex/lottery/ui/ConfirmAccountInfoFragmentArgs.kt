/*
 * Turns a navigation bundle into typed arguments. userName and phone are required, the three ids
 * default to 0 when absent, and lottery defaults to false. AccountInfoFragment reads its own
 * bundle with it and passes the same keys on.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of ConfirmAccountInfoFragment (as Safe Args writes them). */
data class ConfirmAccountInfoFragmentArgs(
    val userName: String,
    val phone: String,
    val accountId: Int,
    val quotaId: Int,
    val payType: Int,
    val lottery: Boolean = false
) : NavArgs {
    /** Whether the withdrawal follows a won draw. */
    fun lotterySuccess(): Boolean = lottery

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmAccountInfoFragmentArgs {
            bundle.classLoader = ConfirmAccountInfoFragmentArgs::class.java.classLoader
            // A missing userName or phone throws IllegalArgumentException with the message given;
            // getInt returns 0 for an absent id.
            return ConfirmAccountInfoFragmentArgs(
                requireNotNull(bundle.getString("userName")) { "Required argument \"userName\" is missing" },
                requireNotNull(bundle.getString("phone")) { "Required argument \"phone\" is missing" },
                bundle.getInt("accountId"),
                bundle.getInt("quotaId"),
                bundle.getInt("payType"),
                bundle.getBoolean("lottery", false)
            )
        }
    }
}
