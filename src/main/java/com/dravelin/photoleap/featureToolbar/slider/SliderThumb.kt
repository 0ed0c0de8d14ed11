/*
 * Draws the slider thumb as a rounded rectangle, coloured by isActive, that grows while pressed.
 * Press events are listened to only when pressedScale is above 1. Otherwise isPressed stays false
 * and the scale stays at 1. The scale animates with the config's animationSpec between 1 and
 * pressedScale.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun SliderThumb(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource,
    isActive: Boolean,
    config: SliderThumbConfig,
) {
    var isPressed by remember { mutableStateOf(false) }
    // This condition is checked again on every recomposition, so changing pressedScale adds or
    // drops the listener.
    if (config.pressedScale > 1f) {
        interactionSource.ListenOnPressed { isPressed = it }
    }

    val scale by animateFloatAsState(
        targetValue = if (isPressed) {
            config.pressedScale
        } else {
            1f
        },
        animationSpec = config.animationSpec,
    )

    // Draw
    Spacer(
        modifier = modifier
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
            )
            .background(
                if (isActive) config.activeColor else config.inactiveColor,
                RoundedCornerShape(config.cornerRadius),
            )
    )
}
