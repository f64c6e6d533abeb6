/*
 * Carries one category read from JSON by Gson, with an id, a name, a sort value and its list of
 * quick-entrance entries.
 */
package com.ixvirex.common.dto

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.QuickEntranceEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, websites has no default value, so it must be passed, though it may be
 * null.
 */
@Keep
data class CategoryList(
    @Expose
    @SerializedName(value = "id")
    val id: Int? = null,

    @Expose
    @SerializedName(value = "name")
    val name: String? = null,

    @Expose
    @SerializedName(value = "sort")
    val sort: Int? = null,

    @Expose
    @SerializedName(value = "websites")
    val websites: List<QuickEntranceEntity>?,
)
