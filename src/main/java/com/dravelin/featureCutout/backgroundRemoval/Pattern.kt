/*
 * Gson model for one pattern entry; the JSON key suggestedColor fills the background float list.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.google.gson.annotations.SerializedName

data class Pattern(
    @SerializedName("name") val name: String,
    @SerializedName("patternPath") val patternPath: String,
    @SerializedName("thumbPath") val thumbPath: String,
    @SerializedName("suggestedColor") val background: List<Float>,
)
