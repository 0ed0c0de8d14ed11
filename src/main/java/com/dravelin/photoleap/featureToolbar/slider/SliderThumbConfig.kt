package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Look of the slider's thumb. A [pressedScale] above 1 grows the thumb while it is pressed.
 */
class SliderThumbConfig {
    var size: DpSize = DpSize(SliderTrackConfig.defaultThumbSize.dp, SliderTrackConfig.defaultThumbSize.dp)
    var pressedScale: Float = 1f
    var animationSpec: AnimationSpec<Float> = spring()
    var activeColor: Color = Color.White
    var inactiveColor: Color = Color.Gray
    var cornerRadius = (SliderTrackConfig.defaultThumbSize / 2).dp
}
