/*
 * Draws a full-width, 60dp-high bar with three slots. Left items sit in a row at the start edge,
 * an optional right item sits at the end edge, and the center shows either a title text or, when
 * there is no text, an image. Each item goes through ActionItem. An item with a text resource
 * becomes a rounded pill with an optional icon and a label. An item without one becomes a bare
 * clickable image. In both cases isEnabled gates the click, and item colors that are null fall
 * back to AppColor defaults.
 */
package com.dravelin.libUiComponents

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * A null items list or a null rightItem leaves that slot empty. A raw text takes priority over
 * textRes, and when both are null the iconRes image is drawn in the center instead.
 */
@Composable
fun DarkActionBar(
    items: List<ActionBarItem>?,
    rightItem: ActionBarItem?,
    modifier: Modifier = Modifier,
    @DrawableRes
    iconRes: Int = R.drawable.ic_drawable_icons,
    textRes: Int? = null,
    text: String? = null,
    textColor: Color? = null,
    @Suppress("DEPRECATION")
    @ColorRes
    backgroundColor: Color = currentLighthouseColors().backgroundPrimary
) {
    Box(
        modifier = modifier
            .testTag("DarkActionBar")
            .fillMaxWidth()
            .height(60.dp)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {

        // Pins the left row to the bar's start, centered vertically, with an 8dp inset from the
        // edge.
        val centeredItemModifier = Modifier
            .align(Alignment.CenterStart)
            .padding(start = 8.dp)


        Row(
            modifier = centeredItemModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The list index goes into each test tag, so three items are tagged leftItem_0,
            // leftItem_1 and leftItem_2.
            items?.forEachIndexed { index, actionBarItem ->
                ActionItem(
                    actionBarItem = actionBarItem,
                    modifier = Modifier.testTag("leftItem_$index")
                )
            }
        }
        // The right item is aligned to the end and gets its own 8dp end padding, mirroring the
        // left inset.
        rightItem?.let { item ->
            ActionItem(
                actionBarItem = item,
                modifier = Modifier
                    .testTag("rightItem")
                    .padding(end = 8.dp)
                    .align(Alignment.CenterEnd)
            )
        }
        // For example, text "Home" with any textRes shows "Home". A null text with a textRes shows
        // that string resource.
        val actualText = text ?: textRes?.let { stringResource(id = it) }
        val tintedColor = textColor ?: AppColor.surfaceColor

        // Text returns Unit, so the let result is non-null whenever actualText exists. The Image
        // branch therefore runs only when actualText is null.
        actualText?.let {
            val positionModifier = Modifier.align(Alignment.Center)
            // The test tag is the displayed string itself, so changing the title changes the tag
            // that tests look for.
            Text(
                text = it,
                modifier = positionModifier.testTag(actualText),
                color = tintedColor,
                style = AppTypography.bodySmallEmphasis,
                textAlign = TextAlign.Center
            )
        } ?: Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun ActionItem(actionBarItem: ActionBarItem, modifier: Modifier) {
    // A text value of 0 is taken to mean the item has no label.
    if (actionBarItem.text != 0) {
        ActionBarButtonAndIcon(
            actionBarItem = actionBarItem,
            modifier = modifier.padding(vertical = 6.dp)
        )
    } else {
        ActionBarIcon(actionBarItem = actionBarItem, modifier = modifier)
    }
}

@Composable
private fun ActionBarButtonAndIcon(
    actionBarItem: ActionBarItem,
    modifier: Modifier
) {
    // With no colors set, the item gets a 12%-alpha error-color background and full error-color
    // text.
    val backgroundColor = actionBarItem.backgroundColor ?: AppColor.errorColor.copy(alpha = 0.12f)
    val textColor = actionBarItem.textColor ?: AppColor.errorColor

    // Modifier order matters here. The outer 8dp padding lies outside the clip, the background is
    // clipped to the 6dp rounded shape, and the click area and its ripple stay within that rounded
    // shape.
    Row(
        modifier = modifier
            .padding(8.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .clickable(
                enabled = actionBarItem.isEnabled,
                onClick = actionBarItem.onIconClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        var textModifier =
            Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 12.dp)

        // With no icon, the text takes the 12dp start padding itself and adds 5dp vertically, so
        // the label keeps its spacing.
        if (actionBarItem.icon != 0) {
            Icon(
                painter = painterResource(id = actionBarItem.icon),
                contentDescription = "drawable icons",
                modifier = Modifier
                    .padding(start = 12.dp, end = 2.dp)
                    .align(Alignment.CenterVertically),
                tint = actionBarItem.iconTint ?: Color.Unspecified,
            )
        } else {
            textModifier = textModifier.padding(
                start = 12.dp,
                top = 5.dp,
                bottom = 5.dp,
            )
        }

        val actionBarText = stringResource(id = actionBarItem.text)

        Text(
            text = actionBarText,
            modifier = textModifier,
            color = textColor,
            style = AppTypography.bodySmallEmphasis,
        )
    }
}

@Composable
private fun ActionBarIcon(actionBarItem: ActionBarItem, modifier: Modifier) {
    // The clickable comes before the padding, so the touch target includes the 8dp padding around
    // the image.
    val iconModifier = modifier
        .clickable(enabled = actionBarItem.isEnabled, onClick = actionBarItem.onIconClick)
        .padding(8.dp)
    Image(
        painter = painterResource(actionBarItem.icon),
        contentDescription = actionBarItem.contentDescription,
        modifier = iconModifier
    )
}
