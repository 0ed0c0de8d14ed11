/*
 * Builds the share section: a centered title, one row per print item, a divider only when print
 * items exist, then one rounded card per deeplink. The section holds no state; each click hands
 * the clicked model object back through the matching callback, so the caller owns all reactions.
 * DeepLinkItem draws one card by filling the LinkItem slots with an image, a title, a subtitle and
 * a fixed chevron.
 */
package com.dravelin.export.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.export.R
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.PrintItem
import com.dravelin.libUiComponents.link.LinkItem
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/**
 * Rows appear in list order. Each test tag is the title resource id as a decimal string, so two
 * items that share a title resource get the same tag.
 */
@Composable
fun DeeplinkSection(
    modifier: Modifier = Modifier,
    deeplinks: List<DeeplinkItem>,
    printItems: List<PrintItem>,
    onDeeplinkSelected: (DeeplinkItem) -> Unit,
    onPrintItemSelected: (PrintItem) -> Unit,
) {
    // The caller's modifier comes first, so its size and placement apply before the background and
    // the 16dp inset that every child inherits.
    Column(
        modifier = modifier
            .background(currentLighthouseColors().backgroundPrimary)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 16.dp)
                .testTag("deeplinkTitle"),
            text = stringResource(id = R.string.share_your_video_text),
            color = currentLighthouseColors().contentPrimary,
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxTitle2
        )

        // Strings are resolved during composition, and item.printItem is passed through unchanged
        // to printItemComponent.
        printItems.forEach { item ->
            printItemComponent(
                Modifier
                    .padding(vertical = 4.dp)
                    .testTag(item.titleResId.toString()),
                item.iconId,
                stringResource(id = item.titleResId),
                stringResource(id = item.subtitleResId),
                item.printItem
            ) {
                // Each lambda captures its own item, so the callback gets the exact row that was
                // tapped.
                onPrintItemSelected(item)
            }
        }

        // With no print items, the deeplinks follow the title directly. With print items but no
        // deeplinks, the divider still closes the section.
        if (printItems.isNotEmpty()) {
            Divider(
                color = currentLighthouseColors().backgroundSecondary,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }

        // The 8dp vertical padding per card leaves 16dp between neighbouring cards, against 8dp
        // between print rows at 4dp each.
        deeplinks.forEach { link ->
            DeepLinkItem(
                Modifier
                    .padding(vertical = 8.dp)
                    .testTag(link.titleResId.toString()),
                link.iconId,
                stringResource(id = link.titleResId),
                stringResource(id = link.subtitleResId)
            ) { onDeeplinkSelected(link) }
        }
    }
}

@Composable
fun DeepLinkItem(
    modifier: Modifier,
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Clipping before background and clickable keeps both the fill and the ripple inside the 16dp
    // corners. The 110dp image box minus 8dp padding on each side leaves a 94dp image. Both images
    // have null descriptions, so only the texts are read to accessibility services.
    LinkItem(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(currentLighthouseColors().backgroundSecondary)
            .clickable(onClick = onClick),
        leftIcon = {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(110.dp)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.CenterVertically)
            )
        },
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = currentLighthouseColors().contentPrimary,
                style = currentLighthouseTypography().ltxTitle2
            )
        },
        subTitle = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = subtitle,
                color = currentLighthouseColors().contentSecondary,
                style = currentLighthouseTypography().ltxBody2
            )
        },
        rightIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_deeplink_chevron),
                contentDescription = null
            )
        }
    )
}
