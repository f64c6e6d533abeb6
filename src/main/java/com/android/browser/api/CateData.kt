/*
 * Gson-mapped response holding optional site categories and a required list of default quick
 * entrances.
 */
package com.android.browser.api

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.QuickEntranceEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CateData(
    @Expose
    @SerializedName("categoryList")
    val categoryList: List<CategoryList>?,
    @Expose
    @SerializedName("defaultShow")
    val defaultShow: List<QuickEntranceEntity>
)
