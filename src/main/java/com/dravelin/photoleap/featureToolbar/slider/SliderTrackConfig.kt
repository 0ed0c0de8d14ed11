/*
 * Holds mutable appearance settings for the track: sizes as dp-valued Floats, plus enabled and
 * disabled colors, which SliderTrack reads when it draws.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SliderTrackConfig {
    companion object {
        val defaultTrackHeight = 6f
        val defaultThumbSize = 16f
    }

    internal var trackHeight = defaultTrackHeight
    internal var thumbSize = defaultThumbSize
    /**
     * This is half the default thumb size, 16 / 2 = 8 dp, and it is not updated if thumbSize
     * changes.
     */
    internal var horizontalPadding = (defaultThumbSize / 2).dp
    internal var background: SliderTrackBackground = SliderTrackBackground.Solid(Color.White.copy(alpha = 0.5f))
    internal var disabledBackground:SliderTrackBackground.Solid = SliderTrackBackground.Solid(Color.LightGray.copy(0.5f))
    internal var highlightColor = Color(0xFFA582FF)
    internal var disabledHighlightColor = Color.Gray
}
