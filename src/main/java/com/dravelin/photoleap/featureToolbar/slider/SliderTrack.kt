/*
 * Draws a horizontal slider track as two canvases in order: a background layer, then a highlight
 * layer over the part of the range that lies between defaultValue and value. Both layers get the
 * same modifier and a height in dp taken from SliderTrackConfig.trackHeight. The enabled flag
 * picks which colors from that config are used. valueToPosition turns slider values into pixel x
 * positions, so the highlight follows the measured canvas width.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dravelin.libUtil.extensions.dpToPx

@Composable
internal fun SliderTrack(
    modifier: Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    defaultValue: Float = 0f,
    enabled: Boolean,
    config: SliderTrackConfig
) {
    // When disabled, the background is always a Solid, so only the Solid drawing path runs.
    TrackBackground(
        modifier = modifier,
        config.trackHeight,
        if (enabled) config.background else config.disabledBackground
    )

    // Composed after the background, so it is drawn on top of it.
    TrackHighlight(
        modifier = modifier,
        config.trackHeight,
        value = value,
        valueRange,
        defaultValue = defaultValue,
        color = if (enabled) config.highlightColor else config.disabledHighlightColor
    )
}

@Composable
private fun TrackBackground(
    modifier: Modifier,
    height: Float,
    background: SliderTrackBackground
) {
    when (background) {
        is SliderTrackBackground.Solid -> TrackBackgroundSolid(modifier, height, background)
        is SliderTrackBackground.Gradient -> TrackBackgroundGradient(modifier, height, background)
    }
}

@Composable
private fun TrackBackgroundGradient(
    modifier: Modifier,
    height: Float,
    background: SliderTrackBackground.Gradient
) {
    Box(
        modifier = modifier
            .height(height.dp)
            .background(Brush.horizontalGradient(background.colors))
    )
}

@Composable
private fun TrackBackgroundSolid(
    modifier: Modifier,
    height: Float,
    background: SliderTrackBackground.Solid
) {
    // The y offset works out to 0 because size.height equals the canvas height, so the rounded
    // rect fills the whole canvas.
    Canvas(modifier = Modifier.then(modifier).height(height.dp)) {
        val trackOffset = Offset(0f, center.y - size.height / 2)
        drawRoundRect(
            color = background.color,
            topLeft = trackOffset,
            size = size,
            cornerRadius = CornerRadius(2f.dpToPx(), 2f.dpToPx())
        )
    }
}

@Composable
private fun TrackHighlight(
    modifier: Modifier,
    height: Float,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    defaultValue: Float = 0f,
    color: Color
) {
    Canvas(modifier = Modifier.then(modifier).height(height.dp)) {
        // The highlight is anchored at defaultValue, not at the start of the track. For example,
        // with width 200 px and range -100..100, a defaultValue of 0 gives x = 100.
        val trackOffset = Offset(
            valueToPosition(size.width, defaultValue, valueRange),
            center.y - size.height / 2
        )
        val valueOffset =
            valueToPosition(size.width, value, valueRange)
        // The width is negative when value is below defaultValue. For example, value 50 gives 150
        // - 100 = 50, while value -50 gives 50 - 100 = -50.
        val trackSize = size.copy(width = valueOffset - trackOffset.x)

        val trackRadius = 2f.dpToPx()
        drawRoundRect(
            color = color,
            topLeft = trackOffset,
            size = trackSize,
            cornerRadius = CornerRadius(trackRadius, trackRadius)
        )

        // add square shapes to smooth out the start or end of rounded corner rectangle
        if (trackOffset.x > trackRadius) {
            // These squares are only added when the anchor sits more than one corner radius from
            // the left edge. If the highlight extends right, a square covers its rounded left
            // corners at the anchor; otherwise the square sits just left of the anchor.
            if (trackSize.width > 0) {
                drawRect(
                    color = color,
                    topLeft = trackOffset,
                    size = Size(trackRadius, size.height)
                )
            } else {
                drawRect(
                    color = color,
                    topLeft = Offset(trackOffset.x - trackRadius, trackOffset.y),
                    size = Size(trackRadius, size.height)
                )
            }
        }
    }
}

// Given a value between valueRange.start and valueRange.endInclusive map it to the correct
// position on the screen. width is the width of the track in pixels
private fun valueToPosition(
    width: Float,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>
): Float {
    // This ensures that if the value is out of bounds it will be a 0 or 100%
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)

    // The result is a linear proportion of the width. For example, with width 300 and range
    // -100..100, a value of 150 is coerced to 100 and gives 300.
    return width * (coercedValue - valueRange.start) /
            (valueRange.endInclusive - valueRange.start)
}
