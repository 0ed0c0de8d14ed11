/*
 * Holds ready-made composable lambdas that draw ToolbarButton in a range of fixed states for
 * previews. Each lambda calls ToolbarButton with a no-op onClicked and a set text and icon,
 * changing only the flags under test: selection, enabled state, circle shape, injected background
 * color, badge or badge icon. The final lambda instead lays several preview functions side by side
 * in one white row.
 */
package com.dravelin.photoleap.featureToolbar.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.dravelin.photoleap.R

/**
 * The members are values of function type, not functions, so a caller runs one by invoking it
 * inside a composition.
 */
object ToolbarButtonPreviewComposables {
    val reshapeButtonPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "reshape",
            icon = R.drawable.ic_reshape_tq,
            onClicked = {}
        )
    }

    /**
     * Differs from reshapeButtonPreview only by isSelected = true, so the two can be compared side
     * by side.
     */
    val reshapeSelectedPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "reshape",
            icon = R.drawable.ic_reshape_tq,
            onClicked = {},
            isSelected = true
        )
    }

    val reshapeDisabledPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "reshape",
            icon = R.drawable.ic_reshape_tq,
            onClicked = {},
            isEnabled = false
        )
    }

    val colorButtonPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "color",
            icon = R.drawable.ic_color_tq,
            onClicked = {},
            isCircle = true
        )
    }

    val colorSelectedPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "color",
            icon = R.drawable.ic_color_tq,
            onClicked = {}, isSelected = true,
            isCircle = true
        )
    }

    /**
     * Passes Color.Unspecified as the injected background while leaving the button unselected.
     */
    val colorInjectedColorPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "color",
            icon = R.drawable.ic_color_tq,
            onClicked = {},
            isSelected = false,
            injectedBackgroundColor = Color.Unspecified,
            isCircle = true
        )
    }

    /**
     * Combines selection, an injected color and hasBadge in one button.
     */
    val colorSelectedBadgePreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "color",
            icon = R.drawable.ic_color_tq,
            onClicked = {},
            injectedBackgroundColor = Color.Unspecified,
            isSelected = true,
            hasBadge = true,
            isCircle = true
        )
    }

    val colorBadgePreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "color",
            icon = R.drawable.ic_color_tq,
            onClicked = {},
            isSelected = false,
            injectedBackgroundColor = Color.Unspecified,
            hasBadge = true,
            isCircle = true
        )
    }

    /**
     * Sets badgeIconId to the crown drawable rather than setting hasBadge.
     */
    val reshapeBadgeIconPreview: @Composable () -> Unit = {
        ToolbarButton(
            text = "reshape",
            icon = R.drawable.ic_reshape_tq,
            onClicked = {},
            badgeIconId = R.drawable.ic_crown
        )
    }

    /**
     * Lays the previews out left to right, with vertical centering, on a white rectangular
     * background.
     */
    val rowOfButtonsPreview: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(Color.White, shape = RectangleShape),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The five calls run in this order, which sets their left-to-right order in the row.
            ButtonPreviewEnabled()
            ButtonPreviewSelected()
            ButtonPreviewCircleSelected()
            ButtonPreviewInjectedColorUnSelectedDirty()
            ButtonPreviewBadge()
        }
    }
}
