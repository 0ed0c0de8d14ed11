/*
 * Draws a heading and a horizontally scrolling row of fixed-size cards below it. TrendingRail
 * walks the list of TrendingRailUiItem and passes each item's fields to TrendingItem as plain
 * parameters. It wraps the caller's callback so that a tap reports both the item and its position
 * in the list. Each card stacks a cropped thumbnail, a title and a subtitle in a column, with an
 * optional badge drawn over its top corner.
 */
package com.dravelin.featureHome.trendingRail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.dravelin.featureHome.R
import com.dravelin.featureHome.TrendingRailUiItem
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Renders one 116 by 192 dp card; the 136 dp thumbnail leaves 56 dp for the title (8 dp top
 * padding) and the subtitle (4 dp top padding).
 */
@Composable
fun TrendingItem(
    thumbnailUrl: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    isPro: Boolean,
) {
    // Box stacks its children, so the badge declared after the Column is drawn on top of the
    // thumbnail rather than below it.
    Box(
        modifier = Modifier
            .size(116.dp, 192.dp)
            .background(
                color = currentLighthouseColors().backgroundSecondary,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable {
                onClick()
            }
            .clip(RoundedCornerShape(12.dp))
            .testTag("trending_rail_item"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With Crop, the image fills the full card width and 136 dp height, and whatever
            // overflows is trimmed off instead of being letterboxed.
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = "trending image",
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .height(136.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                color = currentLighthouseColors().contentPrimary,
                style = AppTypography.bodyLarge,
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                color = currentLighthouseColors().contentSecondary,
                style = AppTypography.labelLarge,
            )
        }

        // The TopEnd alignment with 6 dp padding places the badge over the thumbnail's upper-right
        // corner; when isPro is false nothing is drawn there.
        if (isPro) {
            Image(
                painter = painterResource(R.drawable.pro_mark_icon),
                contentDescription = stringResource(R.string.pro_mark_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp),
            )
        }
    }
}

@Composable
fun TrendingRail(
    trendingItems: List<TrendingRailUiItem>,
    onClick: (TrendingRailUiItem, Int) -> Unit,
) {
    // The heading is emitted beside the Column, not inside it, so its position relative to the
    // rail depends on the caller's layout.
    Text(
        text = "New & Trending  \uD83D\uDD25",
        modifier = Modifier.padding(start = 24.dp, top = 2.dp, end = 22.dp),
        color = currentLighthouseColors().contentPrimary,
        style = AppTypography.headlineSmall,
    )
    // Gesture exclusion keeps swipes over the rail's bounds from being taken as system navigation
    // gestures, so they reach the horizontal scroll.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("trending_rail")
            .systemGestureExclusion(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Row width is 18 dp, plus 126 dp per card (116 plus a 10 dp gap), plus 4 dp; three
            // cards give 18 + 378 + 4 = 400 dp. An empty list leaves only 22 dp of spacers under
            // the heading.
            Spacer(Modifier.width(18.dp))
            // Each lambda captures its own item and index, so a tap reports that card's position
            // in trendingItems.
            trendingItems.forEachIndexed { i, trendingItem ->
                TrendingItem(
                    thumbnailUrl = trendingItem.thumbnailUrl,
                    title = trendingItem.title,
                    subtitle = trendingItem.subtitle,
                    onClick = {
                        onClick(trendingItem, i)
                    },
                    isPro = trendingItem.isPro,
                )
                // After the last card this gap joins the closing 4 dp, leaving 14 dp of trailing
                // space.
                Spacer(Modifier.width(10.dp))
            }
            Spacer(Modifier.width(4.dp))
        }
    }
}
