/*
 * Draws a quadrilateral outline across the whole available area: an optional translucent fill,
 * then four straight edges, then a circular handle at each corner. Corner coordinates go straight
 * into the Canvas as pixels, so the quad must already be in the canvas's coordinate space.
 * drawHandle is a plain DrawScope helper, called once per corner after the edges. Two previews
 * render an axis-aligned rectangle and a diamond.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme

/**
 * lineWidth, handleRadius and handleStrokeWidth are raw pixels, not dp, because they are passed
 * directly to DrawScope calls. fillColor matters only when fillQuad is true.
 */
@Composable
fun BoundingBox(
    quad: Quad,
    modifier: Modifier = Modifier,
    handleColor: Color = AppColor.disabledColor,
    lineColor: Color = Color.White,
    lineWidth: Float = 10.0f,
    handleRadius: Float = 30.0f,
    handleStrokeWidth: Float = 5.0f,
    fillQuad: Boolean = false,
    fillColor: Color = AppColor.disabledColor
) {
    Canvas(
        modifier = modifier.fillMaxSize().testTag("BoundingBox")
    ) {
        // The fill is painted first so the edges and handles cover it. The alpha of 0.15 keeps
        // whatever lies beneath the canvas visible through it.
        if (fillQuad) {
            val path = Path().apply {
                moveTo(quad.topLeft.x, quad.topLeft.y)
                lineTo(quad.topRight.x, quad.topRight.y)
                lineTo(quad.bottomRight.x, quad.bottomRight.y)
                lineTo(quad.bottomLeft.x, quad.bottomLeft.y)
                // Returning to topLeft closes the outline, so the fill follows the same corner
                // order as the edges drawn below.
                lineTo(quad.topLeft.x, quad.topLeft.y)
            }
            drawPath(path, fillColor, alpha = 0.15f, style = Fill)
        }

        val topLeft = quad.topLeft
        val topRight = quad.topRight
        val bottomRight = quad.bottomRight
        val bottomLeft = quad.bottomLeft

        // Draw lines
        drawLine(
            start = Offset(topLeft.x, topLeft.y),
            end = Offset(topRight.x, topRight.y),
            color = lineColor,
            strokeWidth = lineWidth
        )
        drawLine(
            start = Offset(topRight.x, topRight.y),
            end = Offset(bottomRight.x, bottomRight.y),
            color = lineColor,
            strokeWidth = lineWidth
        )
        drawLine(
            start = Offset(bottomRight.x, bottomRight.y),
            end = Offset(bottomLeft.x, bottomLeft.y),
            color = lineColor,
            strokeWidth = lineWidth
        )
        drawLine(
            start = Offset(bottomLeft.x, bottomLeft.y),
            end = Offset(topLeft.x, topLeft.y),
            color = lineColor,
            strokeWidth = lineWidth
        )

        // Handles are drawn last, so each disc covers the ragged joint where two edges meet at
        // that corner.
        drawHandle(this, handleColor, handleRadius, handleStrokeWidth,
            Offset(topLeft.x, topLeft.y))
        drawHandle(this, handleColor, handleRadius, handleStrokeWidth,
            Offset(topRight.x, topRight.y))
        drawHandle(this, handleColor, handleRadius, handleStrokeWidth,
            Offset(bottomRight.x, bottomRight.y))
        drawHandle(this, handleColor, handleRadius, handleStrokeWidth,
            Offset(bottomLeft.x, bottomLeft.y))
    }
}

/**
 * Draws a filled disc in color, then a white ring over it. A stroke is centred on its circle, so
 * the ring radius is pulled in by half the stroke width. With radius 30 and strokeWidth 5, the
 * ring is drawn at 27.5 and spans 25 to 30, so its outer edge lines up with the disc instead of
 * spilling 2.5 past it.
 */
fun drawHandle(
    scope: DrawScope,
    color: Color,
    radius: Float,
    strokeWidth: Float,
    center: androidx.compose.ui.geometry.Offset
) {
    scope.drawCircle(
        color = color,
        radius = radius,
        center = center
    )
    scope.drawCircle(
        color = Color.White,
        radius = radius - 0.5f * strokeWidth,
        center = center,
        style = Stroke(width = strokeWidth)
    )
}

@Preview
@Composable
private fun PreviewBoundingBox() {
    // This gives an axis-aligned 200 by 100 rectangle with corners from (100, 100) to (300, 200).
    val unrotatedQuad = Quad(
        topLeft = Point(100f, 100f),
        topRight = Point(300f, 100f),
        bottomRight = Point(300f, 200f),
        bottomLeft = Point(100f, 200f)
    )

    AppTheme {
        BoundingBox(
            quad = unrotatedQuad
        )
    }
}

@Preview
@Composable
private fun PreviewBoundingBoxRotated() {
    // A diamond whose corners lie 200 from the origin is passed through translateBy with (300,
    // 300). This exercises edges that are not axis-aligned.
    val transformedQuad = Quad(
        topLeft = Point(0f, -200f),
        topRight = Point(200f, 0f),
        bottomRight = Point(0f, 200f),
        bottomLeft = Point(-200f, 0f)
    ).translateBy(Point(300f, 300f))

    AppTheme {
        BoundingBox(
            quad = transformedQuad
        )
    }
}
