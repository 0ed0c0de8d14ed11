/*
 * Holds one gradient color: a hex color string and its position, 0 to 100.
 */
package com.dravelin.libUiComponents.gradient

import com.google.gson.annotations.SerializedName

data class GradientColorUiModel(
    @SerializedName("hex") val hex: String,
    @SerializedName("position") val position: Int
)
