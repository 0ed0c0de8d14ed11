/*
 * Draws a pill-shaped Material button whose colors and elevation come from a Type and Prominence
 * pair, and whose dimensions come from a Size. Button first works out the enabled and disabled
 * colors and an elevation set. It packs the colors into ButtonDefaults.buttonColors and passes
 * everything to the Material Button with zero content padding, so its own Row sets all spacing.
 * Inside, optional start and end icons sit around a centered text. The icons are tinted from that
 * same colors object, so they follow the enabled state.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor

/**
 * onClick and enabled go straight to the Material Button. The caller's modifier is chained after
 * defaultMinSize, so the size.height minimum is applied first.
 */
@Composable
fun Button(
    size: Size,
    prominence: Prominence,
    type: Type,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    startIconRes: Int? = null,
    endIconRes: Int? = null,
    enabled: Boolean = true
) {
    // Content color
    val contentColor = when (type) {
        // A Floating button uses a different color pair. For example, a Floating Action button
        // gets getDisabledColor() content over focusOverlayColor. Any other prominence gets
        // onBrandColor content over getDisabledColor().
        Type.Action -> if (prominence == Prominence.Floating) AppColor.getDisabledColor() else AppColor.onBrandColor
        Type.Tint -> if (prominence == Prominence.Floating) AppColor.getSurfaceColor() else AppColor.getBorderColor()
        Type.Destructive -> if (prominence == Prominence.Floating) AppColor.warningColor else AppColor.getBorderColor()
        Type.White -> if (prominence == Prominence.Floating) AppColor.onBrandColor else AppColor.textColor
    }

    // Background color
    val backgroundColor = when (type) {
        Type.Action -> if (prominence == Prominence.Floating) AppColor.focusOverlayColor else AppColor.getDisabledColor()
        Type.Tint -> if (prominence == Prominence.Floating) AppColor.selectedOverlayColor else AppColor.getSurfaceColor()
        // A Floating destructive button uses a 16% alpha tint of the warning color behind full-strength
        // warning-colored content.
        Type.Destructive -> if (prominence == Prominence.Floating) AppColor.warningColor.copy(alpha = 0.16F) else AppColor.warningColor
        // A Floating White button shows onBrandColor at 24% alpha behind full onBrandColor
        // content. Other prominences use solid onBrandColor behind textColor content.
        Type.White -> if (prominence == Prominence.Floating) AppColor.onBrandColor.copy(alpha = 0.24f) else AppColor.onBrandColor
    }

    // Disabled colors depend only on prominence, not on type, so every disabled button of one
    // prominence looks the same whatever its Type.
    val disabledContentColor =
        if (prominence == Prominence.Floating) AppColor.disabledContentColor else AppColor.getBorderColor()

    val disabledBackgroundColor =
        if (prominence == Prominence.Floating) AppColor.hoverOverlayColor else AppColor.disabledContentColor

    // Only Floating buttons cast a shadow: 8 dp at rest, 10 dp on hover or focus and 14 dp when
    // pressed. All other prominences stay at 0 dp in every state.
    val elevation = if (prominence == Prominence.Floating) {
        ButtonDefaults.elevation(
            defaultElevation = 8.dp,
            pressedElevation = 14.dp,
            hoveredElevation = 10.dp,
            focusedElevation = 10.dp
        )
    } else {
        ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        )
    }

    // One colors object feeds both the Material Button and the icon tint below, so a change here
    // reaches the icons too.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    // When text is empty, the icon gets no horizontal inset and sits inside the size.height
    // minimum square. When text is present, size.horizontalPadding is applied on both left and
    // right.
    val startPadding = if (text.isEmpty()) 0.dp else size.horizontalPadding.dp
    // RoundedCornerShape(50) rounds each corner by half the shorter side, which gives fully round
    // ends. The inner Row and Text supply all padding.
    Button(
        onClick = onClick,
        modifier = Modifier
            .defaultMinSize(minWidth = size.height.dp, minHeight = size.height.dp)
            .then(modifier),
        enabled = enabled,
        elevation = elevation,
        shape = RoundedCornerShape(50),
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = startPadding
                )
                .align(
                    alignment = Alignment.CenterVertically
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons are tinted with the button's current content color
            val iconColor = colors.contentColor(enabled)
            // The Spacer is added only when text is present, so an icon-only button gets no gap
            // before the empty Text.
            startIconRes?.let { iconRes ->
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize.dp),
                    colorFilter = ColorFilter.tint(iconColor.value)
                )
                if (text.isNotEmpty()) Spacer(modifier = Modifier.size(size.iconSpacing.dp))
            }
            // The vertical padding is on the Text, so height above the minimum comes from
            // size.verticalPadding plus the text style. An empty string still takes up this
            // vertical space.
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = size.verticalPadding.dp),
                    textAlign = TextAlign.Center,
                    style = size.textStyle
                )
            }
            endIconRes?.let { iconRes ->
                if (text.isNotEmpty()) Spacer(modifier = Modifier.size(size.iconSpacing.dp))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize.dp),
                    colorFilter = ColorFilter.tint(iconColor.value)
                )
            }
        }
    }
}


const val ButtonSize = 24f
