/*
 * Paints a gradient model over a whole Compose Canvas. Each color's hex string is parsed into a
 * Color, and each position is turned into a stop fraction. Both lists, with the model's angle, go
 * to LinearGradient, which serves as the brush. Two previews draw 100dp squares: one with two
 * colors at 90 degrees and one with three colors at 45 degrees.
 */
package com.dravelin.libUiComponents.gradient

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun GradientBackground(model: GradientUiModel, modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        // android.graphics.Color.parseColor throws IllegalArgumentException on a string it cannot
        // parse, so one bad hex value fails the whole draw.
        val colors = model.colors.map { Color(android.graphics.Color.parseColor(it.hex)) }
        // Position 48 becomes stop 0.48; stops stay in the same order and count as colors.
        val stops = model.colors.map { it.position / 100f }

        val brush = LinearGradient(
            colors = colors,
            stops = stops,
            angleDegrees = model.angle.toFloat()
        )

        drawRect(brush = brush, topLeft = Offset.Zero, size = size)
    }
}

@Composable
@Preview
private fun GradientPreview_2Color_90Degree() {
    GradientBackground(
        GradientUiModel(
            90, listOf(
                GradientColorUiModel("#FF0000", 0),
                GradientColorUiModel("#0000FF", 100),
            )
        ),
        modifier = Modifier.size(100.dp, 100.dp)
    )
}

@Composable
@Preview
private fun GradientPreview_3Color_45Degree() {
    GradientBackground(
        GradientUiModel(
            45, listOf(
                GradientColorUiModel("#FFE29F", 0),
                GradientColorUiModel("#FFA99F", 48),
                GradientColorUiModel("#FF719A", 100),
            )
        ),
        modifier = Modifier.size(100.dp, 100.dp)
    )
}
