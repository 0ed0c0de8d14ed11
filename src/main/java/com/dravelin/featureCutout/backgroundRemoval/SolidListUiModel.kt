/*
 * Gson maps a JSON object's solids array onto a plain list of strings.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.google.gson.annotations.SerializedName

data class SolidListUiModel(
    @SerializedName("solids") val models: List<String>,
)
