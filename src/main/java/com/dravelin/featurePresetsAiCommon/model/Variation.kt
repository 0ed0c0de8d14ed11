/*
 * Gson-mapped prompt variation. Its popularity percent acts as a relative weight in
 * CustomPromptItem.pickVariation, so the values need not sum to 100.
 */
package com.dravelin.featurePresetsAiCommon.model

import com.google.gson.annotations.SerializedName

data class Variation(
    @SerializedName("name")
    private var name: String,
    @SerializedName("popularity_percent")
    private var popularityPercent: Double
) {

    fun getName(): String {
        return name
    }

    fun getPopularityPercent(): Double {
        return popularityPercent
    }
}
