package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.ui.graphics.Color

internal sealed class SliderTrackBackground {
    companion object {
        /**
         * The list starts and ends with Color.g, so both ends of the track show the same color.
         */
        val colorGradient = Gradient(
            listOf(
                Color.g,
                Color.j,
                Color.h,
                Color.k,
                Color.i,
                Color.l,
                Color.g,
            )
        )
    }

    data class Solid(val color: Color, val opacity: Float = 1f) : SliderTrackBackground()

    data class Gradient(val colors: List<Color>, val opacity: Float = 1f) : SliderTrackBackground()
}
