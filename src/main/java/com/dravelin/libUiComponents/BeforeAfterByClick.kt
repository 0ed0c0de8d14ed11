/*
 * Shows the after image on a canvas and swaps in the before image while the centered icon button
 * is held down, with pinch zoom from 1x to 6x and drag panning. Zoom and pan live in two
 * remembered states that the gesture handlers write and the draw lambda reads. drawBitmapFit then
 * fits the bitmap into the canvas and copies only the visible source window, so the pan is clamped
 * when drawing, not when it is stored.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.min

private fun getScale(state: MutableState<Float>) = state.value

private fun getOffset(state: MutableState<Offset>) = state.value

@Composable
fun BeforeAfterByClick(before: ImageBitmap, after: ImageBitmap, modifier: Modifier = Modifier) {
    val scaleState = remember { mutableStateOf(DefaultScale) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }
    val interactionSource = remember { MutableInteractionSource() }

    // Only zoomChange is used; pan comes from the separate drag detector and rotation is ignored.
    val state = rememberTransformableState { zoomChange, _, _ ->
        scaleState.value = (getScale(scaleState) * zoomChange).coerceIn(DefaultScale..MaxZoom)
        // Once zoomed fully out, the pan is cleared so the next zoom starts centered instead of
        // resuming an old offset.
        if (getScale(scaleState) == DefaultScale) offsetState.value = Offset.Zero
    }
    // The "before" image is shown while the button is held down.
    val showBefore = interactionSource.collectIsPressedAsState()

    BoxWithConstraints(modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // The offset moves the source window, so subtracting the drag makes the
                    // content follow the finger.
                    detectDragGestures { _, dragAmount ->
                        offsetState.value = getOffset(offsetState) - dragAmount
                    }
                }
                .transformable(state = state)
        ) {
            // Both images use the same scale and offset, so switching keeps the same view.
            if (showBefore.value) drawBitmapFit(before, getScale(scaleState), getOffset(offsetState))
            else drawBitmapFit(after, getScale(scaleState), getOffset(offsetState))
        }
        IconButton(
            onClick = { },
            modifier = Modifier
                .align(Alignment.Center)
                .clickable(onClick = { }),
            enabled = true,
            interactionSource = interactionSource
        ) {
            Icon(painterResource(id = com.dravelin.libUiComponents.R.drawable.before_after), "before_after")
        }
    }
}

// Draws the bitmap fitted into the canvas, zoomed by scale and panned by offset within the zoomed bounds.
fun DrawScope.drawBitmapFit(bitmap: ImageBitmap, scale: Float, offset: Offset) {
    // Width-to-height ratio, used to fit the bitmap inside the canvas without distortion.
    val ratio = bitmap.width.toFloat() / bitmap.height

    // Fitted width at this zoom, from whichever canvas side is tighter. Example: canvas 1000x500,
    // bitmap 2000x1000 (ratio 2), scale 2 gives min(2000, 2000) = 2000.
    val scaledBaseWidth = min(
        size.width * scale,
        size.height * scale * ratio
    )

    val scaledBaseHeight = min(
        scaledBaseWidth / ratio,
        size.height * scale
    )

    // Visible part, cut to the canvas. In the example this is 1000x500.
    val drawWidth = min(scaledBaseWidth, size.width)
    val drawHeight = min(scaledBaseHeight, size.height)

    // Bitmap pixels per canvas pixel at this zoom: 2000/2000 = 1 in the example.
    val scaleBitmapRatio = bitmap.width / scaledBaseWidth
    // Half the overflow is the furthest the view can pan each way: 500 horizontally and 250
    // vertically in the example.
    val scaledDiffX = (scaledBaseWidth - drawWidth) / 2
    val scaledDiffY = (scaledBaseHeight - drawHeight) / 2
    // Source width actually shown: 1000/2000*2000 = 1000 bitmap pixels.
    val bitmapWidthWithScale = drawWidth / scaledBaseWidth * bitmap.width
    val bitmapHeightWithScale = drawHeight / scaledBaseHeight * bitmap.height


    val offsetX = offset.x
    val offsetY = offset.y

    // The pan is clamped to the overflow, then converted to bitmap pixels.
    val offsetWithinBounds = IntOffset(
        (offsetX.coerceIn(-scaledDiffX, scaledDiffX) * scaleBitmapRatio).toInt(),
        (offsetY.coerceIn(-scaledDiffY, scaledDiffY) * scaleBitmapRatio).toInt()
    )

    // Centers the source window, (500, 250) in the example, so a zero offset shows the middle and
    // the clamped pan keeps the window inside the bitmap.
    val srcOffsetDiff = IntOffset(
        ((bitmap.width - bitmapWidthWithScale) / 2).toInt(),
        ((bitmap.height - bitmapHeightWithScale) / 2).toInt()
    )

    val srcOffset = IntOffset(
        offsetWithinBounds.x + srcOffsetDiff.x,
        offsetWithinBounds.y + srcOffsetDiff.y
    )
    val srcSize = IntSize(
        bitmapWidthWithScale.toInt(),
        bitmapHeightWithScale.toInt()
    )

    // Letterboxes the image when it is smaller than the canvas. A 1000x1000 canvas at scale 1
    // draws 1000x500 starting at y = 250.
    val dstOffset = IntOffset(
        ((size.width - drawWidth) / 2).toInt(),
        ((size.height - drawHeight) / 2).toInt()
    )
    val dstSize = IntSize(
        drawWidth.toInt(),
        drawHeight.toInt()
    )
    drawImage(bitmap, srcOffset = srcOffset, srcSize = srcSize, dstOffset = dstOffset, dstSize = dstSize)

}

@Composable
@Preview
fun BeforeAfterByClickPreview() {

    val before = ImageBitmap.imageResource(id = com.dravelin.libUiComponents.R.mipmap.before_picture)
    val after = ImageBitmap.imageResource(id = com.dravelin.libUiComponents.R.mipmap.after_picture)
    BeforeAfterByClick(before, after)
}

/**
 * Zoom range applied in the transform handler.
 */
private const val DefaultScale = 1f
private const val MaxZoom = 6f

private val beforeAfterIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.vd_info_arrow),
        contentDescription = "Before"
    )
}
