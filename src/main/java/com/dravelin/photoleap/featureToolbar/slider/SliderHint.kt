/*
 * Shows the slider's formatted value as a text hint that follows the thumb along the track and
 * fades in or out. MeasureTextWidth first measures the text on its own, then passes that width to
 * the content. SliderHint uses the width to center the hint over the thumb. The Boolean from
 * ListenOnPressed goes through config.visibility to set hintVisible, which drives the alpha
 * animation.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun MeasureTextWidth(
    text: String,
    content: @Composable (Dp) -> Unit,
) {
    // Subcomposes twice in a fixed order: the text is measured before the real content, because
    // the content needs the text's width.
    SubcomposeLayout { constraints ->
        // Measure text width
        val measurePlaceable = subcompose("measureSliderValue") {
            Text(text)
        }.first().measure(Constraints())
        // This converts pixels to Dp with the layout's density, so callers work in Dp.
        val measuredTextWidth = measurePlaceable.width.toDp()

        // Place value
        val placeable = subcompose("sliderValue") { content(measuredTextWidth) }.first()
            .measure(constraints)
        // The layout takes exactly the content's size; the measuring pass is never placed or
        // drawn.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

@Composable
fun SliderHint(
    modifier: Modifier = Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    trackWidth: Float,
    thumbWidth: Float,
    interactionSource: MutableInteractionSource,
    config: SliderHintConfig,
) {
    var hintVisible by remember { mutableStateOf(false) }

    interactionSource.ListenOnPressed {
        hintVisible = config.visibility.isVisible(it)
    }
    val alpha by animateFloatAsState(
        targetValue = if (hintVisible) {
            1f
        } else {
            0f
        }
    )

    val text = config.format(value)
    MeasureTextWidth(text) { textWidth ->
        // Fraction of the value within the range, clamped to [0, 1]
        val proportion = run {
            val start = valueRange.start
            val end = valueRange.endInclusive
            val current = value.coerceIn(valueRange.start, valueRange.endInclusive)
            val length = end - start
            // A zero-length range gives 0 instead of dividing by zero. For example, range 0..10
            // with value 2.5 gives 0.25.
            val gap = (if (length == 0f) 0f else (current - start) / length).coerceIn(0f, 1f)

            gap
        }

        // Offset configuration
        val offset = run {
            // The thumb's center moves across the track minus a thumb width at each end;
            // trackWidth and thumbWidth are read as Dp.
            val usableWidth = trackWidth - thumbWidth * 2
            val unadjustedHintOffset = proportion * usableWidth + thumbWidth
            val adjustedHintOffset = unadjustedHintOffset - textWidth.value / 2f

            // Example: track 300, thumb 20 and proportion 0.5 give 0.5 × 260 + 20 = 150. A text
            // width of 40 then gives 130. The offset is never negative, because Compose padding
            // does not accept negative values.
            adjustedHintOffset.dp.coerceAtLeast(0.dp)
        }

        // Draw
        Box(
            modifier = modifier
                .padding(start = offset)
        ) {
            Text(
                text = text,
                modifier = Modifier.alpha(alpha),
                color = config.color,
                fontSize = config.fontSize,
                fontFamily = config.fontFamily,
            )
        }
    }
}
