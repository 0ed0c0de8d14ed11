/*
 * Picks a font size by measuring the text off-screen before drawing it. BoxWithConstraints
 * supplies the available width and height, and a remembered TextMeasurer lays the text out at
 * falling sizes until it no longer overflows. The chosen size then goes to Text along with the
 * caller's style and line limit.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/**
 * Text at the largest size within [textSizeRange] that fits the space it is given in [maxLines],
 * trying sizes from the top down by [textSizeGranularity]'s step; at the smallest size the text is
 * cut with [overflow].
 */
@Composable
fun AutoResizeText(
    text: String,
    textSizeRange: SizeRange,
    textSizeGranularity: SizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    val measurer = rememberTextMeasurer()
    BoxWithConstraints(modifier) {
        val space = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        // Keyed on everything the search reads, so it runs again only when the text, style, space,
        // line limit or either range changes.
        val fontSize = remember(text, style, space, maxLines, textSizeRange, textSizeGranularity) {
            // The unit comes from max; SizeRange requires min to share it.
            val unit = textSizeRange.max.type
            var size = textSizeRange.max.value
            // min itself is never measured: with range 12..16 and step 1, sizes 16, 15, 14 and 13
            // are tried, and if 13 still overflows the loop ends at 12, which is used as it is.
            while (size > textSizeRange.min.value) {
                val layout = measurer.measure(
                    text, style.copy(fontSize = TextUnit(size, unit)), overflow, true, maxLines,
                    constraints = space,
                )
                if (!layout.hasVisualOverflow) break
                size -= textSizeGranularity.step.value
            }
            // maxOf keeps a last step from going below min: with min 12.5 and max 16, a step from
            // 13 to 12 is raised to 12.5.
            TextUnit(maxOf(size, textSizeRange.min.value), unit)
        }
        Text(
            text, color = color, fontSize = fontSize, textAlign = textAlign, overflow = overflow,
            maxLines = maxLines, style = style,
        )
    }
}
