/*
 * Draws a horizontally scrolling row of pill-shaped trending-prompt chips, each showing the prompt
 * text and a compact generation count. TrendingRow formats each TrendingItem's count and builds
 * one TrendingButtonItem per item. All chips share one selectedButton state, so a click moves the
 * highlight to that chip. A click also reports the prompt through onTrendingClicked and replaces
 * the caller's text field value with it.
 */
package com.dravelin.libUiComponents.textPrompt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.R
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun TrendingButtonItem(
    buttonText: String,
    generations: String,
    selectedButton: MutableState<String?>,
    modifier: Modifier = Modifier,
    onClickItem: (String) -> Unit
) {

    // Selection is by text equality with the shared state, so two items with the same buttonText
    // would both show as selected.
    val selected = buttonText == selectedButton.value

    val backgroundColor =
        if (selected) AppColor.getFocusOverlayColor() else
            currentLighthouseColors().backgroundTertiary

    val textColor =
        if (selected) AppColor.getDisabledColor() else
            Color.Unspecified

    val borderColor =
        if (selected) AppColor.getDisabledColor() else
            currentLighthouseColors().contentSecondary

    // Padding comes before clip, so the rounded clip excludes the 4dp side gaps.
    // RoundedCornerShape(50) is a percentage, which gives fully rounded pill ends.
    val modifierButton =
        modifier
            .padding(
                start = 4.dp,
                end = 4.dp
            )
            .clip(RoundedCornerShape(50))
            .defaultMinSize(minHeight = 32.dp)

    // Clickable is added after the clip, so the ripple stays inside the pill. The shared state is
    // updated before onClickItem runs, so the callback already sees this chip as selected.
    val modifierText = modifierButton.clickable(
        onClick = {
            selectedButton.value = buttonText
            onClickItem(buttonText)
        }
    )

    Surface(
        modifier = modifierText
    ) {
        // The rectangular background still shows rounded corners because the outer Surface
        // modifier clips it.
        Row(
            modifier = Modifier.background(
                color = backgroundColor,
                shape = RectangleShape
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Color.Unspecified lets Text fall back to the style's or the surrounding content
            // color when the chip is not selected.
            Text(
                text = buttonText,
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp, end = 4.dp),
                style = currentLighthouseTypography().ltxFootnote,
                color = textColor,
            )
            // The count reuses borderColor for its text color.
            Text(
                text = generations,
                modifier = Modifier.align(Alignment.CenterVertically).padding(end = 16.dp),
                style = currentLighthouseTypography().ltxFootnote,
                color = borderColor,
            )
        }
    }
}

@Composable
fun TrendingRow(
    trendingItems: List<TrendingItem>,
    selectedButton: MutableState<String?>,
    text: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    onTrendingClicked: (String) -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
    ) {
        // The header's 32dp minimum height matches the chips' minimum height, so it lines up with
        // them in the scrolling row.
        Row(
            modifier = Modifier
                .padding(end = 10.dp)
                .defaultMinSize(minHeight = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.trending_prompts_header),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = AppColor.getTextPrimaryColor(),
                style = AppTypography.titleSmall,
            )
        }

        for (item in trendingItems) {
            val count = item.generations
            // Compact count, e.g. 1.2M, 15K, 2K or 1.5K
            val generations = when {
                // For example, 1500000 becomes "1.5M". The %.1f pattern uses the default locale,
                // so the decimal separator can be a comma.
                count >= 1000000 -> "%.1fM".format(count / 1000000.0)
                // Integer division truncates, so 15999 becomes "15K".
                count >= 10000 -> "%dK".format(count / 1000)
                // This catches exact thousands below 10000, and 0, which becomes "0K".
                count % 1000 == 0 -> "%dK".format(count / 1000)
                // Only the non-multiples from 1001 to 9999 reach here, for example 1500 becomes
                // "1.5K". Counts below 1000 fall to else, so 500 becomes "0.5K".
                count >= 1000 -> "%.1fK".format(count / 1000.0)
                else -> "%.1fK".format(count / 1000.0)
            }

            // The outer callback runs before the text field is replaced. TextRange(clicked.length)
            // puts the cursor at the end of the inserted prompt.
            TrendingButtonItem(
                buttonText = item.buttonText,
                generations = generations,
                selectedButton = selectedButton,
                onClickItem = { clicked ->
                    onTrendingClicked(clicked)
                    text.value = TextFieldValue(clicked, TextRange(clicked.length))
                }
            )
        }
    }
}
