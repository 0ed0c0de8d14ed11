package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.ui.graphics.Color

internal sealed class SliderTrackBackground {
    companion object {
        /**
         * The list starts and ends with red, so both ends of the track show the same color.
         */
        val colorGradient = Gradient(
            listOf(
                Color.Red,
                Color.Yellow,
                Color.Green,
                Color.Cyan,
                Color.Blue,
                Color.Magenta,
                Color.Red,
            )
        )
    }

    data class Solid(val color: Color, val opacity: Float = 1f) : SliderTrackBackground()

    data class Gradient(val colors: List<Color>, val opacity: Float = 1f) : SliderTrackBackground()
}
