/*
 * Sets a slider track to a green-to-magenta gradient background with a white highlight, applied as
 * a receiver lambda on SliderTrackConfig.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

val TintSliderTrackConfig: SliderTrackConfig.() -> Unit =
    {
        background = SliderTrackBackground.Gradient(listOf(Color.Green, Color.Magenta))
        highlightColor = Color.White
    }
