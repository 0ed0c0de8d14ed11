/*
 * Draws one round choice in the intensity menu. IntensityItem turns a ButtonState into an animated
 * size, background colour, text colour and text style. It then passes them to IntensityLoading,
 * which draws a circle around Loading(), or to IntensityButton, which draws the label inside a
 * circle. Each value goes through animate*AsState, so a change of state fades and resizes the
 * circle rather than jumping.
 */
package com.dravelin.libUiComponents.filters.toolbar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/** Item representing intensities on intensity menu */
@Composable
fun IntensityItem(
    modifier: Modifier = Modifier,
    text: String,
    buttonState: ButtonState,
    onClick: () -> Unit
) {
    // Unselected gives 24.dp, while Loading and Selected share 32.dp. Going from Selected to
    // Loading keeps the circle the same size, and only a change to Unselected shrinks it.
    val buttonSize by animateDpAsState(targetValue = when (buttonState) {
        is ButtonState.Unselected -> 24.dp
        ButtonState.Loading,
        is ButtonState.Selected -> 32.dp
    })

    // Selected and Unselected both carry a selected flag, and the colour follows that flag, not
    // the subtype. Loading always uses activeColor.
    val backgroundColor by animateColorAsState(
        targetValue = when (buttonState) {
            is ButtonState.Selected -> if (buttonState.selected) {
                currentLighthouseColors().activeColor
            } else {
                currentLighthouseColors().contentSecondary
            }
            ButtonState.Loading -> currentLighthouseColors().activeColor
            is ButtonState.Unselected -> if (buttonState.selected) {
                currentLighthouseColors().activeColor
            } else {
                currentLighthouseColors().contentSecondary
            }
        })

    // Reads the selected flag for every state, so the text colour ignores whether the state is
    // Selected or Unselected.
    val contentColor by animateColorAsState(
        targetValue = if (buttonState.selected) {
            currentLighthouseColors().selectionContent
        } else {
            currentLighthouseColors().contentSecondary
        })

    // The emphasized style depends only on the Selected subtype, even when its selected flag is
    // false.
    val selectedStyle =
        if (buttonState is ButtonState.Selected) {
            currentLighthouseTypography().ltxBody2Emphasized
        } else {
            currentLighthouseTypography().ltxBody2
        }

    // In the Loading state no text is shown and onClick is never wired.
    if (buttonState == ButtonState.Loading) {
        IntensityLoading(
            modifier = modifier,
            color = backgroundColor,
            size = buttonSize
        )
    } else {
        IntensityButton(
            modifier = modifier,
            text = text,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            size = buttonSize,
            style = selectedStyle,
            selected = buttonState.selected,
            onClick = onClick
        )
    }
}

@Composable
fun IntensityButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    size: Dp,
    style: TextStyle,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Clipping comes first so the click indication is drawn inside the circle.
    var buttonModifier = modifier.clip(CircleShape)
    if (selected) {
        buttonModifier = buttonModifier.clickable(onClick = onClick)
    }
    // wrapContentSize after size centres the text within the fixed circle instead of stretching
    // the text to fill it.
    buttonModifier = buttonModifier.background(backgroundColor, CircleShape)
        .size(size)
        .wrapContentSize()


    Text(
        text = text,
        modifier = buttonModifier,
        color = contentColor,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun IntensityLoading(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp
) {
    Box(
        modifier =
        modifier
            .background(color, CircleShape)
            .size(size),
    ) {
        Loading()
    }
}
