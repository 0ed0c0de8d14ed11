/*
 * Draws the crop overlay on a Canvas that fills its parent, working in the canvas's pixel space.
 * Four translucent rectangles dim everything outside the quad, an outline and a rule-of-thirds
 * grid mark the crop area, and thick round-capped L-shaped strokes mark each corner. The dim
 * strips and the grid take their edges from the quad's corners plus its width and height, so they
 * line up exactly for an axis-aligned quad. Dp parameters are converted with toPx at draw time, so
 * stroke and handle sizes follow screen density while the quad coordinates do not.
 */
package com.dravelin.featureCrop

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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libUtil.extensions.dp
import androidx.compose.ui.unit.Dp

@Composable
fun CropControl(
        quad: Quad,
        modifier: Modifier = Modifier,
        outlineColor: Color = Color.White,
        strokeWidth: Dp = 1.dp,
        dimColor: Color = Color.Black.copy(alpha = .4f),
        handleWidth: Dp = 4.dp,
        handleLength: Dp = 32.dp
) = Canvas(
        modifier = modifier
                .fillMaxSize()
            .testTag("CropControl")
) {
    // The top and bottom strips span the full canvas width, while the left and right strips are
    // only quad.height tall and start at the quad's top, so the four regions tile the outside
    // without overlapping. For example, on a 1000 by 2000 canvas with a quad from (40,40) to
    // (300,500): top is 1000x40, bottom is 1000x1500, left is 40x460 and right is 700x460.
    drawRect( // top dim
            color = dimColor,
            topLeft = Offset(0f, 0f),
            size = Size(size.width, quad.topLeft.y),
            style = Fill
    )

    // A quad whose bottom edge sits on the canvas bottom gives this strip zero height.
    drawRect( // bottom dim
            color = dimColor,
            topLeft = Offset(0f, quad.bottomLeft.y),
            size = Size(size.width, size.height - quad.bottomLeft.y),
            style = Fill
    )

    drawRect( // left dim
            color = dimColor,
            topLeft = Offset(0f, quad.topLeft.y),
            size = Size(quad.topLeft.x, quad.height),
            style = Fill
    )

    // This strip starts at the quad's right edge and runs to the canvas edge, so a quad reaching
    // the right side leaves it zero wide.
    drawRect( // right dim
            color = dimColor,
            topLeft = Offset(quad.topRight.x, quad.topRight.y),
            size = Size(size.width - quad.topRight.x, quad.height),
            style = Fill
    )

    drawRect( // outline
            color = outlineColor,
            topLeft = Offset(quad.topLeft.x, quad.topLeft.y),
            size = Size(quad.width, quad.height),
            style = Stroke(width = strokeWidth.toPx())
    )

    // vertical lines
    val quadVerticalDivide1 = quad.width / 3
    // The grid lines sit at one and two thirds of the quad's size, measured from its top-left. A
    // 260 px wide quad gets vertical lines about 86.67 and 173.33 px in from its left edge.
    val quadVerticalDivide2 = quad.width / 3 * 2
    val quadHorizontalDivide1 = quad.height / 3
    val quadHorizontalDivide2 = quad.height / 3 * 2

    // Each vertical line's top x is taken from topLeft and its bottom x from bottomLeft, so each
    // line is offset from those left-edge corners.
    drawLine( // quad inner left
            color = outlineColor,
            start = Offset(quad.topLeft.x + quadVerticalDivide1, quad.topLeft.y),
            end = Offset(quad.bottomLeft.x + quadVerticalDivide1, quad.bottomLeft.y),
            strokeWidth = strokeWidth.toPx()
    )

    drawLine( // quad inner right
            color = outlineColor,
            start = Offset(quad.topLeft.x + quadVerticalDivide2, quad.topLeft.y),
            end = Offset(quad.bottomLeft.x + quadVerticalDivide2, quad.bottomLeft.y),
            strokeWidth = strokeWidth.toPx()
    )

    // horizontal lines
    drawLine( // quad inner top
            color = outlineColor,
            start = Offset(quad.topLeft.x, quad.topLeft.y + quadHorizontalDivide1),
            end = Offset(quad.topRight.x, quad.topRight.y + quadHorizontalDivide1),
            strokeWidth = strokeWidth.toPx()
    )

    // Each horizontal line's y is offset from topLeft at its left end and from topRight at its
    // right end.
    drawLine( // quad inner bottom
            color = outlineColor,
            start = Offset(quad.topLeft.x, quad.topLeft.y + quadHorizontalDivide2),
            end = Offset(quad.topRight.x, quad.topRight.y + quadHorizontalDivide2),
            strokeWidth = strokeWidth.toPx()
    )

    // handle lines
    drawLine( // top-left handle horizontal
            color = outlineColor,
            start = Offset(quad.topLeft.x, quad.topLeft.y),
            end = Offset(quad.topLeft.x + handleLength.toPx(), quad.topLeft.y),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    // Each corner handle is two strokes, handleLength px long, running inward from the corner
    // along its two edges.
    drawLine( // top-left handle vertical
            color = outlineColor,
            start = Offset(quad.topLeft.x, quad.topLeft.y),
            end = Offset(quad.topLeft.x, quad.topLeft.y + handleLength.toPx()),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    // Handles on the right side subtract handleLength from x, so they point back into the quad
    // instead of outward.
    drawLine( // top-right handle horizontal
            color = outlineColor,
            start = Offset(quad.topRight.x, quad.topRight.y),
            end = Offset(quad.topRight.x - handleLength.toPx(), quad.topRight.y),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    drawLine( // top-right handle vertical
            color = outlineColor,
            start = Offset(quad.topRight.x, quad.topRight.y),
            end = Offset(quad.topRight.x, quad.topRight.y + handleLength.toPx()),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    drawLine( // bottom-right handle horizontal
            color = outlineColor,
            start = Offset(quad.bottomRight.x, quad.bottomRight.y),
            end = Offset(quad.bottomRight.x - handleLength.toPx(), quad.bottomRight.y),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    // Bottom handles subtract handleLength from y for the same reason. Their round caps still
    // reach half of handleWidth past the corner.
    drawLine( // bottom-right handle vertical
            color = outlineColor,
            start = Offset(quad.bottomRight.x, quad.bottomRight.y),
            end = Offset(quad.bottomRight.x, quad.bottomRight.y - handleLength.toPx()),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    drawLine( // bottom-left handle horizontal
            color = outlineColor,
            start = Offset(quad.bottomLeft.x, quad.bottomLeft.y),
            end = Offset(quad.bottomLeft.x + handleLength.toPx(), quad.bottomLeft.y),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )

    drawLine( // bottom-left handle vertical
            color = outlineColor,
            start = Offset(quad.bottomLeft.x, quad.bottomLeft.y),
            end = Offset(quad.bottomLeft.x, quad.bottomLeft.y - handleLength.toPx()),
            strokeWidth = handleWidth.toPx(),
            cap = StrokeCap.Round
    )
}

/**
 * The values 40, 300 and 500 px are converted with toDp, and their raw numbers are used as canvas
 * coordinates. At density 2, for example, the quad spans 20 to 150 horizontally and 20 to 250
 * vertically.
 */
@Preview
@Composable
private fun PreviewCropControl() {
    LocalDensity.current.run {
        val topLeftOffset = 40.toDp().value
        val topRightOffset = 300.toDp().value
        val bottomLeftOffset = 500.toDp().value
        // The corners are listed clockwise from the top-left, matching the accessors that
        // CropControl reads.
        CropControl(
            Quad(
                Point(topLeftOffset, topLeftOffset),
                Point(topRightOffset, topLeftOffset),
                Point(topRightOffset, bottomLeftOffset),
                Point(topLeftOffset, bottomLeftOffset)
            )
        )

    }
}
