/*
 * Gradient definition mapped by Gson; id, order and name are kept private, and only angle and
 * colors are read for drawing.
 */
package com.dravelin.libUiComponents.gradient

import com.google.gson.annotations.SerializedName

data class GradientUiModel(
    @SerializedName("id") private val id: Int,
    @SerializedName("order") private val order: Int,
    @SerializedName("name") private val name: String,
    @SerializedName("angle") val angle: Int,
    @SerializedName("colors") val colors: List<GradientColorUiModel>
) {
    /**
     * Fills id, order and name with fixed placeholders so the previews need only an angle and
     * colors.
     */
    constructor(angle: Int, colors: List<GradientColorUiModel>) : this(0, 0, "preview gradient", angle, colors)
}
