/*
 * Shows two bitmaps on one Canvas, split by a draggable vertical line: the before image on the
 * left of the line and the after image on the right, both cropped from the same zoomed and panned
 * window. The split fraction, zoom, pan offset and handle-drag flag live in remembered Compose
 * state. The pointer handlers write that state, and the draw block reads it every frame.
 * calculateDrawValues turns zoom and pan into source and destination rectangles for each bitmap.
 * Labels sit in a padded overlay, and getBeforeClipRect and getAfterClipRect clip them so each
 * label shows only on its own side of the split.
 */
@file:JvmName("BeforeAfterRevealKt")

package com.dravelin.libUiComponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppTypography
import kotlin.math.min
import kotlin.math.pow

@Composable
fun BeforeAfterReveal(before: ImageBitmap, after: ImageBitmap, modifier: Modifier = Modifier, initialFraction: Float = 0.5f, strokeColor: Color = Color.White, strokeWidth: Dp = 1.5.dp, heightFraction: Float = 0.72f, shadowColor: Color = Color.White, @DrawableRes iconRes: Int = R.drawable.ic_actions_back_small, iconTint: Color = Color.Black, handleSize: Dp = 40.dp, beforeLabel: String = stringResource(R.string.before), labelBackground: Color = Color.Black.copy(alpha = 0.4f), labelColor: Color = Color.White, beforeSubtitle: String = "", subtitleColor: Color = Color.White, afterLabel: String = stringResource(R.string.after), afterBackground: Color = Color.Black.copy(alpha = 0.72f), afterLabelColor: Color = Color.White, afterSubtitle: String = "", afterSubtitleColor: Color = Color.White) {
    // The vector icon is drawn through a painter inside the Canvas, because DrawScope cannot take
    // an ImageVector directly.
    val icon = ImageVector.vectorResource(iconRes)
    val painter = rememberVectorPainter(icon)

    // These values are remembered without keys, so a later change to initialFraction does not move
    // an existing split.
    val fraction = remember { mutableStateOf(initialFraction) }
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val isDraggingHandle = remember { mutableStateOf(false) }
    // Only the zoom part of the transform is used; pan and rotation are ignored here because
    // one-finger drags pan through pointerInput. Zoom is held between 1x and 6x. Zooming back to
    // 1x resets the pan, since calculateDrawValues allows no offset at that scale.
    val onTransform: (Float, Offset, Float) -> Unit = { zoomChange, _, _ ->
        scale.value = (scale.value * zoomChange).coerceIn(1f, 6f)
        if (scale.value == 1f) offset.value = Offset.Zero
    }
    val transformableState = rememberTransformableState(onTransform)

    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        // This is the handle diameter in pixels; the excluded band is 1.5 times that, for example
        // 60dp tall for a 40dp handle.
        val avoidanceRegionSize: Float = with(density) { handleSize.toPx() };
        val avoidanceSize: Float = avoidanceRegionSize * 1.5f
        // Keeps system edge gestures away from the horizontal band the handle moves in
        Canvas(modifier = Modifier.fillMaxSize().systemGestureExclusion { layoutCoordinates -> val canvasSize = IntSize(layoutCoordinates.size.width, layoutCoordinates.size.height); val handleY = canvasSize.height * (heightFraction); val left = -avoidanceSize / 2; val top = handleY - avoidanceSize / 2; val right = canvasSize.width + avoidanceSize / 2; val bottom = handleY + avoidanceSize / 2; Rect(left, top, right, bottom); }.pointerInput(Unit) {
            // A drag counts as a handle drag when it starts within this radius of the handle
            // centre; the test compares squared distances, so no square root is taken.
            val handleTouchSize: Float = 48.dp.toPx();
            // A drag that starts near the handle moves the split, any other drag pans the image
            detectDragGestures(onDragStart = { offset -> val handlePos = Offset(fraction.value * size.width, size.height * heightFraction); val distance = offset - handlePos; isDraggingHandle.value = (distance.x * distance.x + distance.y * distance.y) < handleTouchSize.pow(2) }, onDragEnd = { isDraggingHandle.value = false }, onDragCancel = { isDraggingHandle.value = false }) { change, dragAmount -> if (isDraggingHandle.value) { change.consume(); fraction.value = (fraction.value + dragAmount.x / size.width).coerceIn(0f, 1f) } else { offset.value -= dragAmount } }
        }.transformable(state = transformableState)) {
            // The fraction is read once so both images, the line and the handle use the same split
            // within one frame.
            val realFraction = fraction.value
            // The source origin is the centred crop of the visible window plus the clamped pan.
            // The before image takes the left realFraction of that crop, is drawn from x = 0, and
            // is centred vertically when it is shorter than the canvas.
            val drawValues = calculateDrawValues(this, before, scale.value, offset.value)
            drawImage(before, IntOffset(((before.width - drawValues.srcWidth) / 2F).toInt(), ((before.height - drawValues.srcHeight) / 2F).toInt()) + drawValues.indentedOffset, IntSize((drawValues.srcWidth * realFraction).toInt(), drawValues.srcHeight.toInt()), IntOffset(0, ((size.height - drawValues.height) / 2F).toInt()), IntSize((size.width * realFraction).toInt(), drawValues.height.toInt()))
            // The after image starts at the same split inside its own crop and fills from the
            // split line to the canvas's right edge. The two halves join without a gap even after
            // integer rounding.
            val afterValues = calculateDrawValues(this, after, scale.value, offset.value)
            val afterDstOffset = IntOffset((size.width * realFraction).toInt(), ((size.height - afterValues.height) / 2F).toInt())
            drawImage(after, IntOffset((afterValues.srcWidth * realFraction + (after.width - afterValues.srcWidth) / 2F).toInt(), ((after.height - afterValues.srcHeight) / 2F).toInt()) + afterValues.indentedOffset, IntSize(((1 - realFraction) * afterValues.srcWidth).toInt(), afterValues.srcHeight.toInt()), afterDstOffset, IntSize(size.width.toInt() - afterDstOffset.x, afterValues.height.toInt()))
            val splitLineX = size.width * realFraction
            drawLine(color = strokeColor, start = Offset(splitLineX, 0f), end = Offset(splitLineX, size.height), strokeWidth = strokeWidth.toPx())
            val handleRadius = handleSize.toPx() / 2
            // The handle's x follows the split line, and its y is fixed at heightFraction of the
            // canvas height, matching the hit test and the gesture exclusion band.
            val handleCenter = Offset(splitLineX, size.height * heightFraction);
            // Soft shadow slightly below the handle
            drawCircle(brush = Brush.radialGradient(listOf(Color(1f, 1f, 1f, 0.12f), Color(1f, 1f, 1f, 0f)), radius = 2.dp.toPx() + handleRadius), radius = 2.dp.toPx() + handleRadius, center = Offset(handleCenter.x, 2.dp.toPx() + handleCenter.y));
            drawCircle(radius = handleRadius, color = shadowColor, center = handleCenter)
            // The icon is drawn at its intrinsic size, with its top-left offset by half its
            // default width and height so it is centred on the handle.
            translate((handleCenter.x - icon.defaultWidth.toPx() / 2), (handleCenter.y - icon.defaultHeight.toPx() / 2)) { with(painter) { draw(intrinsicSize, colorFilter = ColorFilter.tint(iconTint)) } }
        }

        // This is the full canvas width in pixels, before the overlay's padding is applied.
        val canvasWidth = constraints.maxWidth
        BoxWithConstraints(Modifier.fillMaxSize().padding(start = 20.dp, top = 24.dp, end = 20.dp)) {
            val maxWidth = constraints.maxWidth
            // Converts the split from canvas coordinates to the padded box's coordinates, assuming
            // equal padding on both sides. For example, with canvasWidth 1000 px, maxWidth 900 px
            // and fraction 0.5, the result is (500 − 50) / 900 = 0.5. With fraction 0.03 the value
            // is negative, so it is clamped to 0.
            val labelFraction = ((canvasWidth * fraction.value - (canvasWidth - maxWidth) / 2f) / maxWidth).coerceIn(0f, 1f)
            // SpaceBetween pins the before column to the left edge and the after column to the
            // right edge, which the clip shapes rely on.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column(Modifier.clip(getBeforeClipRect(maxWidth, labelFraction)), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                    Text(beforeLabel, Modifier.wrapContentSize().background(labelBackground, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 6.dp), labelColor, style = AppTypography.bodyLarge)
                    Text(beforeSubtitle, Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp), subtitleColor, style = AppTypography.labelSmall.copy(shadow = Shadow(offset = Offset(4f, 4f), blurRadius = 4f)))
                }
                Column(Modifier.clip(getAfterClipRect(maxWidth, labelFraction)), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                    Text(afterLabel, Modifier.wrapContentSize().background(afterBackground, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 6.dp), afterLabelColor, style = AppTypography.bodyLarge)
                    Text(afterSubtitle, Modifier.padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp), afterSubtitleColor, style = AppTypography.labelSmall.copy(shadow = Shadow(offset = Offset(4f, 4f), blurRadius = 4f)))
                }
            }
        }
    }
}

@Preview
@Composable
private fun BeforeAfterPreview() {
    // The preview uses bundled drawables and sample subtitle strings.
    BeforeAfterReveal(before = ImageBitmap.imageResource(R.drawable.perfect_portrait1_viho), after = ImageBitmap.imageResource(R.drawable.perfect_portrait1_bg_removal), initialFraction = 0.5f, beforeSubtitle = "100x200", afterSubtitle = "6000x2000")
}

// Fits the bitmap to the canvas width at the given zoom and clamps the pan offset to the zoomed image
private fun calculateDrawValues(context: DrawScope, bitmap: ImageBitmap, scale: Float, offsetValue: Offset): DrawValues {
    // scaledWidth is the canvas width at the current zoom; scaledHeight keeps the bitmap's aspect
    // ratio at that width.
    val scaledWidth = context.size.width * scale
    val scaledHeight = scaledWidth / bitmap.width * bitmap.height
    // width and height are the on-screen size actually drawn, capped at the canvas size.
    val width = min(scaledWidth, context.size.width)
    val height = min(scaledHeight, context.size.height)
    // pixelRatio is bitmap pixels per canvas pixel at this zoom. It converts the canvas-space pan
    // into a bitmap-space source offset.
    val pixelRatio = bitmap.width / scaledWidth
    // Panning is limited to half the overflow on each side. For a 1000×800 canvas, a 2000×1000
    // bitmap and scale 2, maxOffsetX is 500, maxOffsetY is 100, and pixelRatio is 1.
    val maxOffsetX = (scaledWidth - width) / 2
    val maxOffsetY = (scaledHeight - height) / 2
    // The stored offset is clamped only here, at draw time. At scale 1 in the example above, width
    // and height are 1000×500, the source crop is 2000×1000, and both offset limits are 0.
    return DrawValues(width, height, width / scaledWidth * bitmap.width, height / scaledHeight * bitmap.height, IntOffset((offsetValue.x.coerceIn(-maxOffsetX, maxOffsetX) * pixelRatio).toInt(), (offsetValue.y.coerceIn(-maxOffsetY, maxOffsetY) * pixelRatio).toInt()))
}

/**
 * Keeps the left part of the before column, up to the split, measured from the column's left edge.
 * It is capped at the column's width, so a label narrower than the split is left whole. For
 * example, maxWidth 900 with fraction 0.1 keeps 90 px.
 */
private fun getBeforeClipRect(maxWidth: Int, fraction: Float): Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val clipWidth = min((maxWidth * fraction), size.width)
        return Outline.Rectangle(size.copy(width = clipWidth).toRect())
    }
}

/**
 * Keeps the right (1 − fraction) share of the padded width, shifted to the column's right edge
 * because that column is aligned to the end. A fraction of 1 gives zero width, which hides the
 * after label.
 */
private fun getAfterClipRect(maxWidth: Int, fraction: Float): Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val clipWidth = min(((1 - fraction) * maxWidth), size.width)
        return Outline.Rectangle(size.copy(width = clipWidth).toRect().translate((size.width - clipWidth), 0f))
    }
}
