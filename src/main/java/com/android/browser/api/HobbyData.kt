/*
 * Hobby entry whose mutable isCheck flag defaults to unchecked.
 */
package com.android.browser.api

import androidx.annotation.Keep

@Keep
data class HobbyData(val id: Int, val name: String, val sort: Int, val mappingNames: List<String>, var isCheck:Boolean = false) {



}
