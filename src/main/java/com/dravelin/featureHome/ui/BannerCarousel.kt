/*
 * Lays out banners either as a horizontally scrolling row of fixed-width cards or as a swipeable
 * pager, chosen from the current screen width and orientation. BannerCarousel reads
 * LocalConfiguration when it composes and passes the same items, modifier and click callback to
 * whichever layout applies. Both layouts draw each BannerItem through Banner, so clicks reach the
 * caller the same way in either mode.
 */
package com.dravelin.featureHome.ui

import android.content.res.Configuration

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.dravelin.featureHome.BannerItem

/**
 * Carousel that shows a list of banner items.
 *
 * if the screen is larger than 600dp when in portrait mode or larger than 840 dp when in landscape
 * mode the carousel will be in a row type carousel. otherwise the carousel will be shows as a
 * pager.
 */
@Composable
fun BannerCarousel(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The tests are strictly greater-than, so a landscape width of 840dp still gets the pager and
    // 841dp gets the row.
    val isWideAppearance =
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            configuration.screenWidthDp > 840
        } else {
            configuration.screenWidthDp > 600
        }
    if (isWideAppearance) {
        BannerListRow(items = items, modifier = modifier, onBannerItemClick = onBannerItemClick)
    } else {
        BannerListPager(items = items, modifier = modifier, onBannerItemClick = onBannerItemClick)
    }
}

/**
 * Pages run from 0 until items.size, so items[page] stays in range, and an empty list shows no
 * pages.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannerListPager(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit,
) {
    HorizontalPager(
        count = items.size,
        modifier = modifier,
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
    ) { page ->
        val item = items[page]
        Banner(onItemClick = onBannerItemClick, item = item)
    }
}

@Composable
fun BannerListRow(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit,
) {
    // Each card is fixed at 400dp, so the row scrolls sideways once the cards exceed the available
    // width.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Spacing is 18dp before the first card and 14dp after each card, with 4dp more at the
        // end, so the last card has 18dp of trailing space.
        Spacer(modifier = Modifier.width(18.dp))
        items.forEach { item ->
            Banner(onItemClick = onBannerItemClick, item = item, modifier = Modifier.width(400.dp))
            Spacer(Modifier.width(14.dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}
