/*
 * Wraps a JSON payload that holds a nullable list of categories, each with its own entries, and a
 * separate list of entries shown by default.
 */
package com.ixvirex.common.dto

import androidx.annotation.Keep
import com.ixvirex.common.db.entity.QuickEntranceEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are required constructor arguments, and only categoryList may be null.
 */
@Keep
data class QuickEntranceCateDto(
    @Expose
    @SerializedName(value = "categoryList")
    val categoryList: List<CategoryList>?,
    @Expose
    @SerializedName(value = "defaultShow")
    val defaultShow: List<QuickEntranceEntity>
)
