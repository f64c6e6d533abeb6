/*
 * Mutable record pairing a device id with image ids.
 */
package com.android.browser.api

import androidx.annotation.Keep

@Keep
data class UserRecord(var deviceId: String? = null, var imageIds: List<Int>? = null) {

}
