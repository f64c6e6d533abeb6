/*
 * Gson-mapped category with nullable id, name, sort and website list; scalar fields default to
 * null when absent, while websites must be passed explicitly.
 */
package com.android.browser.api

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.QuickEntranceEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryList(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("sort")
    val sort: Int? = null,
    @Expose
    @SerializedName("websites")
    val websites: List<QuickEntranceEntity>?
)
