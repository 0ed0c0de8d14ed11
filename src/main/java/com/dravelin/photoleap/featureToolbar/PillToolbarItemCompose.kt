/*
 * Draws one pill-shaped toolbar entry from a PillToolbarItem. The item's state alone picks the
 * background, the content alpha and whether the pill reacts to taps. Loading swaps the icon for a
 * spinner, and the text comes from contentDescription or the label resource. Two previews render
 * the Selected and Enabled looks.
 */
package com.dravelin.photoleap.featureToolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.photoleap.featureToolbar.data.PillToolbarItem

@Composable
fun PillToolbarItemContent(item: PillToolbarItem, modifier: Modifier = Modifier) {
    // Only Enabled gets disabledColor; Selected, Loading and Disabled all share the selected
    // overlay background.
    val bgColor: Color = when (item.state) {
        PillToolbarItem.State.Selected,
        PillToolbarItem.State.Loading,
        PillToolbarItem.State.Disabled -> AppColor.selectedOverlayColor
        PillToolbarItem.State.Enabled -> AppColor.disabledColor
    }
    // Every state yields surfaceColor, so Disabled and Loading content is set apart only by
    // contentAlpha below.
    val contentColor: Color = when (item.state) {
        PillToolbarItem.State.Disabled,
        PillToolbarItem.State.Loading,
        PillToolbarItem.State.Enabled -> AppColor.surfaceColor
        PillToolbarItem.State.Selected -> AppColor.surfaceColor
    }
    // Disabled and Loading content is drawn at 30% opacity; Selected and Enabled are fully opaque.
    val contentAlpha: Float = when (item.state) {
        PillToolbarItem.State.Disabled -> 0.3f
        PillToolbarItem.State.Selected -> 1f
        PillToolbarItem.State.Enabled -> 1f
        PillToolbarItem.State.Loading -> 0.3f
    }
    // Selected stays clickable, so tapping an already selected pill still calls onClick.
    val shouldBeClickable: Boolean = when (item.state) {
        PillToolbarItem.State.Disabled -> false
        PillToolbarItem.State.Selected -> true
        PillToolbarItem.State.Enabled -> true
        PillToolbarItem.State.Loading -> false
    }

    // The background is applied before padding, so the pill fill covers the 6 and 12 dp side
    // padding. The RoundedCornerShape(50) percent corners make the ends fully round, and the pill
    // is at least 32 dp tall.
    Row(
        modifier = modifier
            .background(bgColor, RoundedCornerShape(50))
            .defaultMinSize(minHeight = 32.dp)
            .padding(start = 6.dp, end = 12.dp)
            .clickable(enabled = shouldBeClickable) { item.onClick(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner slot matches the icon's width: 1 + 18 + 1 = 20 dp plus the 8 dp spacer gives
        // 28 dp, and the icon is 2 + 20 + 6 = 28 dp. The label therefore does not shift when
        // loading starts or ends.
        if (item.state == PillToolbarItem.State.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(1.dp).size(18.dp),
                strokeWidth = 2.5.dp
            )
            Spacer(modifier = Modifier.size(8.dp))
        } else {
            // item.position is used as a drawable resource id. The tint recolors the icon to
            // contentColor, and contentDescription is null because the adjacent text already
            // labels it.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 2.dp, end = 6.dp)
                    .size(20.dp)
                    .alpha(contentAlpha),
                painter = painterResource(item.position),
                contentDescription = null,
                colorFilter = ColorFilter.tint(contentColor)
            )
        }

        // A non-null contentDescription overrides the localized label from labelRes.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .alpha(contentAlpha),
            text = item.contentDescription ?: stringResource(item.labelRes),
            style = AppTypography.bodySmallEmphasis,
            color = contentColor
        )
    }
}

@Preview
@Composable
fun PreviewPillItem() {
    val pillToolbarItem = PillToolbarItem(
        position = R.drawable.icon_adjust,
        labelRes = R.string.tools_adjust,
        contentDescription = null,
        state = PillToolbarItem.State.Selected,
        onClick = {}
    )
    // Preview of the Selected look: overlay background and full opacity.
    PillToolbarItemContent(pillToolbarItem)
}

@Preview
@Composable
fun PreviewPillItem2() {
    val pillToolbarItem = PillToolbarItem(
        position = R.drawable.icon_adjust,
        labelRes = R.string.tools_adjust,
        contentDescription = null,
        state = PillToolbarItem.State.Enabled,
        onClick = {}
    )
    // Preview of the Enabled look: disabledColor background, still clickable.
    PillToolbarItemContent(pillToolbarItem)
}
