/*
 * Gson maps a JSON object's patterns array onto a list of Pattern entries.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.google.gson.annotations.SerializedName

data class PatternListUiModel(
    @SerializedName("patterns") val models: List<Pattern>,
)
