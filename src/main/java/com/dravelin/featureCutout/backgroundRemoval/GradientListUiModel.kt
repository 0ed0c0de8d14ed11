/*
 * Gson maps a JSON object's gradients array onto this list of gradient models.
 */
package com.dravelin.featureCutout.backgroundRemoval

import com.google.gson.annotations.SerializedName
import com.dravelin.libUiComponents.gradient.GradientUiModel

data class GradientListUiModel(
    @SerializedName("gradients") val models: List<GradientUiModel>,
)
