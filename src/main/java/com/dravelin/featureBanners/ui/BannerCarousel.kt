/*
 * Shows a horizontally scrolling strip of banners, with the layout picked by screen class.
 * BannerCarousel checks isTabletLayout on each composition and passes the same items, modifier and
 * click callback to either a pager or a free-scrolling row. Both draw every entry with Banner and
 * pass clicks on unchanged.
 */
package com.dravelin.featureBanners.ui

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
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.dravelin.featureBanners.models.BannerItem
import com.dravelin.libUiComponents.util.isTabletLayout

@Composable
fun BannerCarousel(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit
) {
    // Tablet layouts get the row of fixed 400dp banners; all others get the pager with one banner
    // per page.
    if (isTabletLayout()) {
        BannerListRow(items = items, modifier = modifier, onBannerItemClick = onBannerItemClick)
    } else {
        BannerListPager(items = items, modifier = modifier, onBannerItemClick = onBannerItemClick)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BannerListPager(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit
) {
    // Page indexes run from 0 until items.size, so items[page] stays in range; an empty list gives
    // no pages.
    HorizontalPager(
        count = items.size,
        modifier = modifier,
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp)
    ) { page ->
        Banner(onBannerItemClick = onBannerItemClick, data = items[page])
    }
}

@Composable
fun BannerListRow(
    items: List<BannerItem>,
    modifier: Modifier = Modifier,
    onBannerItemClick: (BannerItem) -> Unit
) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Spacers set the gaps: 18dp before the first banner, 14dp after each, then 4dp more, so
        // the end gap also totals 18dp. Two items give 18+400+14+400+14+4 = 850dp of content.
        Spacer(Modifier.width(18.dp))
        items.forEach { bannerItem ->
            Banner(
                onBannerItemClick = onBannerItemClick,
                data = bannerItem,
                modifier = Modifier.width(400.dp)
            )
            Spacer(Modifier.width(14.dp))
        }
        Spacer(Modifier.width(4.dp))
    }
}
