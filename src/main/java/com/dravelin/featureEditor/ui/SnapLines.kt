/*
 * Draws short guide lines over the viewport while the snapping state says a snap line should be
 * visible. The composable reads a nullable state: vertical snapping draws a pair of segments on
 * the horizontal center, running inward from the top and bottom edges, and horizontal snapping
 * draws a pair on the vertical center, running inward from the left and right edges. Each pair
 * gets its own full-size canvas.
 */
package com.dravelin.featureEditor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureEditor.snaplines.SnappingState
import com.dravelin.libStyle.AppTheme

/**
 * Composable which displays snapping lines.
 * @param strokeWidth line's width
 * @param color line's color
 * @param lineLength is the length of each line, measured from the view port's edges
 */
@Composable
fun SnapLines(
    uiState: State<SnappingState?>,
    modifier: Modifier = Modifier,
    strokeWidth: Float = 2f,
    color: Color = Color.White,
    lineLength: Float = 80f
) {

    // Both modifiers extend the caller's modifier and differ only in their test tag, so tests can
    // find each canvas separately.
    val verticalSnapLinesModifier = modifier
        .fillMaxSize()
        .testTag("verticalSnapLines")

    val horizontalSnapLinesModifier = modifier
        .fillMaxSize()
        .testTag("horizontalSnapLines")

    // A null state returns before any canvas is composed, so nothing is drawn.
    val snappingState = uiState.value ?: return
    if (snappingState.verticalSnapping.showVisualLines) {
        val viewPortSize = snappingState.viewPortSize
        Canvas(verticalSnapLinesModifier) {
            // With a viewport width of 1080 and lineLength 80, this segment runs at x = 540 from y
            // = 0 to y = 80; the next segment mirrors it at the bottom edge.
            drawLine(
                color = color,
                start = Offset(viewPortSize.width / 2f, 0f),
                end = Offset(viewPortSize.width / 2f, lineLength),
                strokeWidth = strokeWidth
            )

            drawLine(
                color = color,
                start = Offset(viewPortSize.width / 2f, viewPortSize.height - lineLength),
                end = Offset(viewPortSize.width / 2f, viewPortSize.height.toFloat()),
                strokeWidth = strokeWidth
            )
        }
    }

    // This is checked separately from vertical snapping, so both pairs can show at once.
    if (snappingState.horizontalSnapping.showVisualLines) {
        val viewPortSize = snappingState.viewPortSize
        Canvas(horizontalSnapLinesModifier) {
            drawLine(
                color = color,
                start = Offset(0f, viewPortSize.height / 2f),
                end = Offset(lineLength, viewPortSize.height / 2f),
                strokeWidth = strokeWidth
            )

            drawLine(
                color = color,
                start = Offset(viewPortSize.width - lineLength, viewPortSize.height / 2f),
                end = Offset(viewPortSize.width.toFloat(), viewPortSize.height / 2f),
                strokeWidth = strokeWidth
            )
        }
    }
}

@Preview
@Composable
private fun PreviewSnapLines() {
    AppTheme {
        // The state is null, so this preview shows no lines.
        SnapLines(uiState = remember { mutableStateOf<SnappingState?>(null) })
    }
}
