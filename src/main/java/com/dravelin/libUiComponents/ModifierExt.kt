/*
 * Modifier helpers: one sets an empty system-gesture exclusion area, the other paints an animated
 * shimmer gradient clipped to a shape. The shimmer keeps its animation state inside a composed
 * block, and each frame's offset moves the gradient band.
 */
package com.dravelin.libUiComponents

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.animation.core.animateFloat

/**
 * Returning Rect.Zero asks the system to exempt no area of this element from system gestures.
 */
@Composable
fun Modifier.resetSystemGestureExclusion() = systemGestureExclusion { Rect.Zero }

/**
 * Composed so each element that uses it remembers its own infinite transition.
 */
fun Modifier.shimmerBackground(
    color: Color,
    shape: Shape,
): Modifier = composed {
    val shimmerTransition = rememberInfiniteTransition()
    // Runs linearly from 0 to 400 px every 1500 ms, then jumps back to 0 and repeats.
    val start by shimmerTransition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The band fades from opaque to clear along a 100 px diagonal starting at (start, start);
    // Mirror reflects it beyond both ends, so at start 200 it spans 200 to 300.
    then(
        background(
            brush = Brush.linearGradient(
                colors = listOf(
                    color.copy(alpha = 1f),
                    color.copy(alpha = 0f),
                ),
                start = Offset(start, start),
                end = Offset(start + 100f, start + 100f),
                tileMode = TileMode.Mirror,
            ),
            shape = shape,
        )
    )
}
