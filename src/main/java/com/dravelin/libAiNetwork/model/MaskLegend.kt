/*
 * Describes one mask legend entry that Gson reads from JSON through the snake_case keys in the
 * annotations.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class MaskLegend(
    @SerializedName("id") var id: Int,
    @SerializedName("isthing") var isThing: Boolean,
    @SerializedName("category_id") var categoryId: Int,
    @SerializedName("category") var category: String,
    @SerializedName("value") var background: Int
)
