/*
 * Draws a face selection marker over a region given as a Quad: a translucent white fill when
 * chosen, then four rounded white corner brackets. A single bracket shape is drawn at the quad's
 * top-left and rotated about the centroid in quarter turns; for a square quad, as in the preview,
 * each turn lands on the next corner. The preview stacks an unchosen and a chosen target.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dravelin.libMaths.Quad
import com.dravelin.libUtil.extensions.dp

/**
 * The canvas fills its parent, so the quad's coordinates are read in that full-size drawing space.
 */
@Composable
fun FaceTarget(quad: Quad, isChosen: Boolean) {
    Canvas(
        modifier = Modifier
            .fillMaxSize(1.0f)
    ) {
        if (isChosen) {
            drawRect(
                color = Color.White.copy(alpha = 0.6f),
                topLeft = Offset(quad.topLeft.x, quad.topLeft.y),
                size = Size(
                    quad.width, quad.height
                ),
                style = Fill
            )
        }

        // Arm length, stroke width and arc radius all take the same 4.dp() value.
        val length = 4.dp()
        val width = 4.dp()
        val radius = 4.dp()
        val centroid = quad.centroid()
        // One rounded corner bracket is drawn per pass, rotated around the centroid.
        for (i in 0 until 4) {
            // rotate takes degrees, so i = 0..3 gives 0, 90, 180 and 270; at i = 0 nothing turns
            // and the bracket sits at topLeft.
            withTransform({
                rotate(90f * i, Offset(centroid.x, centroid.y))
            }) {
                val topLeft = quad.topLeft
                // The horizontal arm starts one radius right of the corner, where the arc ends,
                // and runs length further right.
                drawLine(
                    color = Color.White,
                    start = Offset(topLeft.x + radius, topLeft.y),
                    end = Offset(topLeft.x + radius + length, topLeft.y),
                    strokeWidth = width,
                    cap = StrokeCap.Round,
                )
                // The vertical arm starts one radius below the corner, where the arc begins.
                drawLine(
                    color = Color.White,
                    start = Offset(topLeft.x, topLeft.y + radius),
                    end = Offset(topLeft.x, topLeft.y + radius + length),
                    strokeWidth = width,
                    cap = StrokeCap.Round
                )
                // The bounding box is the 2r square at the corner; starting at -180 degrees
                // (leftmost point, topLeft.y + radius) and sweeping 90 degrees clockwise ends at
                // the top point (topLeft.x + radius), joining both arms.
                drawArc(
                    color = Color.White,
                    startAngle = -180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(topLeft.x, topLeft.y),
                    size = Size(2 * radius, 2 * radius),
                    style = Stroke(width = width)
                )
            }
        }
    }
}

@Preview
@Composable
private fun FaceTargetPreview() {
    // At density 2, margin is 100 px and size is 400 px, so the chosen quad is shifted a further
    // 500 px down.
    val margin = with(LocalDensity.current) { Dp(50f).toPx() }
    val size = with(LocalDensity.current) { Dp(200f).toPx() }
    val quad = Quad(size, size).translate(margin, margin)
    val chosenQuad = quad.translate(0f, size + margin)
    // Both canvases fill the preview and overlap; each paints only around its own quad.
    FaceTarget(quad, false)
    FaceTarget(chosenQuad, true)
}
