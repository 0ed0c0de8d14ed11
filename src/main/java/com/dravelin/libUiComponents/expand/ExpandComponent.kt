/*
 * Draws a round 32dp expand button that shows either a tinted icon or a loading indicator.
 * ExpandComponent derives animated background and icon colours from buttonState.selected, then
 * passes them to ExpandComponentDefault, or calls ExpandComponentLoading when the state equals
 * ButtonState.Loading. Taps reach onClick only while the button is selected.
 */
package com.dravelin.libUiComponents.expand

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.R
import com.dravelin.libUiComponents.filters.toolbar.ButtonState
import com.dravelin.libUiComponents.filters.toolbar.Loading
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun ExpandComponent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_fullscreen,
    @StringRes contentDescriptionRes: Int = R.string.fullscreen_expand_button,
    buttonState: ButtonState,
    onClick: () -> Unit
) {
    // Both colours animate toward a new target whenever selected flips. Selected uses
    // selectionBackground and selectionContent, and unselected uses backgroundTertiary and
    // contentSecondary. They are computed before the loading check, so the animation state keeps
    // running through a loading phase.
    val backgroundColor by animateColorAsState(
        targetValue = if (buttonState.selected) currentLighthouseColors().selectionBackground else currentLighthouseColors().backgroundTertiary
    )
    val iconColor by animateColorAsState(
        targetValue = if (buttonState.selected) currentLighthouseColors().selectionContent else currentLighthouseColors().contentSecondary
    )

    // The loading branch ignores iconRes, contentDescriptionRes and onClick, so taps do nothing
    // while loading.
    if (buttonState == ButtonState.Loading) {
        ExpandComponentLoading(modifier)
    } else {
        // Passing selected as clickable means an unselected button still draws its icon but never
        // calls onClick.
        ExpandComponentDefault(
            modifier = modifier,
            iconRes = iconRes,
            contentDescriptionRes = contentDescriptionRes,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            clickable = buttonState.selected,
            onClick = onClick
        )
    }
}

@Composable
fun ExpandComponentDefault(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    backgroundColor: Color,
    iconColor: Color,
    clickable: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so anything it adds applies outside the circular
    // background and the fixed 32dp size.
    Box(
        modifier = modifier
            .background(backgroundColor, shape = CircleShape)
            .size(32.dp),
        contentAlignment = Alignment.Center

    ) {
        // The icon only reacts to clicks when the button is clickable.
        val icon = if (clickable) {
            // clickable follows padding, so the touch and ripple area is the inner 24dp (32 minus
            // 4 on each side), not the full circle.
            Modifier
                .size(32.dp)
                .padding(4.dp)
                .clickable(onClick = onClick)
        } else {
            Modifier
                .size(32.dp)
                .padding(4.dp)
        }
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = contentDescriptionRes),
            modifier = icon,
            colorFilter = ColorFilter.tint(iconColor)

        )
    }
}

@Composable
fun ExpandComponentLoading(modifier: Modifier = Modifier) {
    // Uses the same 32dp circle as the default button but always fills it with
    // selectionBackground, whatever the previous selection was.
    Box(
        modifier = modifier
            .background(
                color = currentLighthouseColors().selectionBackground,
                shape = CircleShape
            )
            .size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Loading()
    }
}
