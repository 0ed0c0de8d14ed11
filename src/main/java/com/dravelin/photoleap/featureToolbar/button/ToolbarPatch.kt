/*
 * Renders one 46dp rounded toolbar tile for a PatchItem. The tile stacks a dark-to-transparent
 * gradient, then either a transparent-pattern icon or a fill in the item's color, then an outline
 * when the item is enabled. Clicking the tile passes the same PatchItem back to its own onClick.
 * SelectedOutline draws two 1dp rounded strokes over whatever box it fills.
 */
package com.dravelin.photoleap.featureToolbar.button

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.photoleap.featureToolbar.R
import com.dravelin.photoleap.featureToolbar.data.PatchItem

/**
 * The inset ring in the icon color fills the band from the edge to one stroke width in. The second
 * stroke in the surface color is centred on the edge, and the parent's clip cuts off its outer
 * half. At 2px per dp that leaves the surface color on the outer 1px and the icon color on the
 * inner 1px.
 */
@Composable
fun SelectedOutline(cornerRadius: Dp) {
    val strokeWidth = 1.dp
    val surfaceColor = AppColor.getSurfaceColor()
    val iconColor = AppColor.getIconColor()
    Canvas(modifier = Modifier.fillMaxSize()) {
        val outlineWidthPx = strokeWidth.toPx()
        val outlineStyle = Stroke(outlineWidthPx)

        val cornerRadiusPx = cornerRadius.toPx()

        // Inner outline, inset by half the stroke width so it stays inside the bounds
        drawRoundRect(
            color = iconColor,
            topLeft = Offset(x = outlineWidthPx / 2, y = outlineWidthPx / 2),
            size = Size(size.width - outlineWidthPx, size.height - outlineWidthPx),
            cornerRadius = CornerRadius(
                x = cornerRadiusPx,
                y = cornerRadiusPx
            ),
            style = outlineStyle
        )

        // No topLeft or size is given, so this stroke uses the full canvas bounds. It is drawn
        // after the inner ring and overlaps it.
        drawRoundRect(
            color = surfaceColor,
            style = outlineStyle,
            cornerRadius = CornerRadius(
                x = cornerRadiusPx,
                y = cornerRadiusPx
            )
        )
    }
}

@Composable
fun ToolbarPatch(
    patch: PatchItem,
) {
    // With no start or end offsets, the gradient runs from the top-left corner to the bottom-right
    // corner. It shows only where the content above it lets it through.
    val colors = listOf(
        Color(0xFF1C1C1E),
        Color.Transparent
    )
    // Padding comes before clip and size, so the 2dp gaps on each side fall outside the clipped
    // 46dp tile.
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .size(46.dp)
            .background(
                brush = Brush.linearGradient(
                    colors
                )
            )
            .clickable {
                // When onClick is null, the tap is consumed but does nothing.
                patch.onClick?.invoke(patch)
            }
    ) {
        // Only an exact match with Color.Transparent shows the icon. Other zero-alpha colors take
        // the fill branch.
        if (patch.amount == Color.Transparent) {
            // With no modifier, the image takes its drawable's own size at the Box's top-start.
            Image(
                painter = painterResource(id = R.drawable.ic_transparent),
                contentDescription = null,

                )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(patch.amount)
            )
        }

        // The outline is composed last so it draws above the fill. Its 8dp radius matches the
        // tile's clip shape.
        if (patch.isEnabled) {
            SelectedOutline(cornerRadius = 8.dp)
        }
    }
}
