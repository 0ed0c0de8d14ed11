package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

/**
 * Generic components that aims to contain three sections: optional buttons on the start side, optional buttons on the end side and text content.
 *
 * The end side can be used as the save button, the start side can contain a navigation arrow and various
 * actions.
 *
 * The buttons are drawn first and the text content is drawn on top of them, at the bottom of the component.
 *
 * @param [leftItems] Optional list of action bar items on the start side of the component
 * @param [rightItem] Optional action bar items on the end side of the component
 * @param [leftText] Optional description of a text item on the first row
 * @param [rightText] Optional description of a text item on the second row
 *
 */
@Composable
fun CollapsableActionBar(
    leftItems: List<ActionBarItem>?,
    rightItem: ActionBarItem?,
    modifier: Modifier = Modifier,
    leftText: ActionBarTextItem?,
    rightText: ActionBarTextItem?
) {
    // Box draws its children in order, so the text column declared last is drawn over the buttons.
    Box(
        modifier = modifier
            .testTag("CollapsableActionBar")
            .fillMaxWidth()
    ) {
        // draw the buttons
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tags run leftItem_0, leftItem_1 and so on in list order; a null or empty list leaves
            // the row empty.
            leftItems?.forEachIndexed { i, actionBarItem ->
                ActionItem(
                    actionBarItem,
                    modifier = Modifier.testTag("leftItem_$i")
                )
            }
        }
        // Aligned to the top end with only end padding, so it sits apart from the start-side row.
        rightItem?.let {
            ActionItem(
                it,
                modifier = Modifier
                    .testTag("rightItem")
                    .padding(end = 8.dp)
                    .align(Alignment.TopEnd)
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Line height is the item's text size plus 11, so a 24sp item gets 35sp. The test tag
            // is the resolved text, so two items with equal text share a tag.
            leftText?.let { textItem ->
                Text(
                    text = textItem.resolveText(),
                    // pad the start side of the text by the item's padding to display it correctly.
                    modifier = Modifier
                        .padding(start = textItem.padding)
                        .testTag(textItem.resolveText()),
                    color = textItem.resolveColor(),
                    fontSize = textItem.textSize,
                    textAlign = TextAlign.Start,
                    style = AppTypography.displayMedium.copy(
                        lineHeight = (textItem.textSize.value + 11).sp
                    )
                    )
            }
            // This row takes its size from headlineMedium, ignoring the item's textSize and
            // padding, and only this row applies the item's alpha.
            rightText?.let { textItem ->
                Text(
                    text = textItem.resolveText(),
                    modifier = Modifier
                        .alpha(textItem.alpha)
                        .fillMaxWidth()
                        .testTag(textItem.resolveText()),
                    color = textItem.resolveColor(),
                    textAlign = TextAlign.Start,
                    style = AppTypography.headlineMedium
                )
            }
        }
    }
}

@Composable
fun ActionBarTextItem.resolveColor(): Color {
    // A null textColor falls back to the surface color.
    return textColor ?: AppColor.getSurfaceColor()
}

@Composable
fun ActionBarTextItem.resolveText(): String {
    // A literal text wins over textRes; with neither set the result is an empty string.
    return text ?: textRes?.let {
        stringResource(it)
    } ?: ""
}
