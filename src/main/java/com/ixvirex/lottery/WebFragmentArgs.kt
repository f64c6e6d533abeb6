/*
 * Reads the two navigation arguments out of a Bundle: a missing title becomes an empty string, and
 * a missing url throws IllegalArgumentException.
 */
package com.ixvirex.lottery

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of WebFragment (as Safe Args writes them). */
data class WebFragmentArgs(val title: String, val url: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            return WebFragmentArgs(bundle.getString("title") ?: "", requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" })
        }
    }
}
