/*
 * Shows a Coil-loaded image that the user can pinch to zoom between 1x and 4x and drag to pan.
 * Four remembered states hold rotation in degrees, zoom and the x/y offsets. The gesture callback
 * writes these states, and the offset and graphicsLayer modifiers read them to move, scale and
 * rotate the image.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import coil.compose.AsyncImage
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun ZoomableImage(
    model: Any,
    contentDescription: String? = null,
    modifier: Modifier
) {
    // Used both as the layer's rotationZ and to turn the pan vector.
    val rotation = remember { mutableStateOf(0f) }
    val zoom = remember { mutableStateOf(1F) }
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }

    // The box exposes maxWidth and maxHeight, which bound the pan offsets.
    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = false
    ) {
        // ContentScale.Fit first fits the whole image inside the box, and the layer transforms act
        // on that fitted result.
        AsyncImage(

            model = model,
            contentDescription = contentDescription,
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .graphicsLayer(

                    scaleX = zoom.value,
                    scaleY = zoom.value,
                    rotationZ = rotation.value
                )
                .pointerInput(Unit) {
                    // pan is the pixel movement since the previous event, and newZoom is a
                    // multiplicative factor, not an absolute level.
                    detectTransformGestures { centroid, pan, newZoom, rotationChange ->
                        // Adjust zoom level: limits are min 1x, max 4x
                        zoom.value = (zoom.value * newZoom).coerceIn(1f, 4f)

                        if (zoom.value > 1f) {
                            // Scale panning based on zoom level
                            val panX = pan.x * zoom.value
                            // At zoom 2, a pan of (10, 0) becomes (20, 0).
                            val panY = pan.y * zoom.value

                            // Apply rotation to the panning
                            val rotationRad = rotation.value * Math.PI / 180
                            val cosTheta = cos(rotationRad)
                            val sinTheta = sin(rotationRad)
                            // This is a standard 2D rotation. At 90 degrees, cos is 0 and sin is
                            // 1, so (20, 0) becomes (0, 20).
                            val rotatedPanX = (cosTheta * panX - sinTheta * panY).toFloat()
                            val rotatedPanY = (cosTheta * panY + sinTheta * panX).toFloat()

                            // Update the image's offset based on zoomed and rotated pan,
                            // bounded by the zoomed box size
                            offsetX.value = (offsetX.value + rotatedPanX).coerceIn(
                                        -(maxWidth.toPx() * zoom.value),
                                        maxWidth.toPx() * zoom.value
                                    )

                            // For an 800 px tall box at 2x, offsetY is kept within -1600 to 1600.
                            offsetY.value = (offsetY.value + rotatedPanY).coerceIn(

                                        -(maxHeight.toPx() * zoom.value),
                                        maxHeight.toPx() * zoom.value
                                    )

                        } else {
                            // Reset the offset when zoom is 1x
                            offsetX.value = 0f
                            // Zoom is at 1x here, so the image is recentred on every event until
                            // the user zooms in again.
                            offsetY.value = 0f
                        }
                    }
                }
                .fillMaxSize(),

            contentScale = ContentScale.Fit
        )
    }
}
