/*
 * Builds an avatar screen with a row of tabs over a horizontal pager. Page 0 shows the results
 * bundle, and each later page shows one category's pack groups as a grid of image cards with
 * badges. The caller owns the selected tab: it passes in tabPosition and receives changes through
 * updateTabPosition. The header highlights the pager's current page. It also records where each
 * tab was laid out, so it can scroll the selected tab into view. AvatarScreen animates the pager
 * whenever tabPosition changes.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.packsSelection.AvatarCategory
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.util.isTabletLayout
import com.dravelin.lighthouse.color.LighthouseStaticColors
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import kotlinx.coroutines.launch

/**
 * Lays out one category's pack groups in a fixed column count: 3 columns on a tablet layout, 2
 * otherwise. Tapping a cell passes that cell's group to onCreatePackGroup.
 */
@Composable
fun AvatarCategoryGrid(
    category: AvatarCategory,
    onCreatePackGroup: (AvatarPackGroup) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (isTabletLayout()) 3 else 2),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cells are produced by index into category.packs. For example, 5 packs on a phone fill
        // three rows holding 2, 2 and 1 cards.
        items(category.packs.size) { index ->
            val group = category.packs[index]
            AvatarPackGridItem(
                group = group,
                onClick = { onCreatePackGroup(group) }
            )
        }
    }
}

/**
 * Draws one square card. The Box children paint in declaration order, so the gradient, label and
 * badges declared after the image are drawn on top of it.
 */
@Composable
private fun AvatarPackGridItem(
    group: AvatarPackGroup,
    onClick: (AvatarPackGroup) -> Unit
) {
    ImageCard(modifier = Modifier.aspectRatio(1f)) {
        Box(modifier = Modifier.aspectRatio(1f)) {
            // Prefer the thumbnail under the base URL, otherwise fall back to the group's own image
            val imageUrl = group.thumbnailImagePath?.let { "${group.baseUrl}$it" } ?: group.introImageUrl
            // The URL above is plain string concatenation with no separator added, so any slash
            // must already belong to baseUrl or to the thumbnail path. Crop scaling fills the
            // square cell whatever the image's own proportions are.
            AsyncImage(
                model = imageUrl,
                contentDescription = group.localizedName,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .fillMaxSize()
                    .clickable { onClick(group) },
                contentScale = ContentScale.Crop,
            )
            // A 40dp strip fading from transparent to 56% black along the bottom edge. It sits
            // under the label Row, so the name stays readable over bright images.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0f),
                                Color.Black.copy(alpha = 0.56f)
                            )
                        )
                    )
            )
            // The Text's weight of 1f takes all the width the icon leaves free. This keeps the
            // video icon at the right edge and stops a long name from pushing it out of the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(10.dp)
                        .weight(1f),
                    text = group.localizedName,
                    color = AppColor.textPrimaryColor,
                    style = AppTypography.titleMedium,
                )
                // The video icon appears only when includesVideoResult is set. Each badge carries
                // a test tag so tests can check which badges are shown.
                if (group.includesVideoResult) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_includes_video),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp, end = 10.dp)
                            .align(Alignment.CenterVertically)
                            .size(20.dp)
                            .testTag("isIncludesVideo")
                    )
                }
            }
            // Only the height is fixed here, so the "new" badge's width follows its drawable's
            // proportions.
            if (group.isNew) {
                Image(
                    painter = painterResource(id = R.drawable.ic_new),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .height(14.dp)
                        .testTag("isNew")
                )
            }
            // The trending and pro badges share one top-right row spaced 4dp apart. When both are
            // set, trending sits to the left of pro.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (group.isTrending) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_trending),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .testTag("isTrending")
                    )
                }
                if (group.isPro) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_pro),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .testTag("isPro")
                    )
                }
            }
        }
    }
}

/**
 * The header, the tab effects and the divider exist only when args is non-null. With null args the
 * pager holds just the results page.
 */
@Composable
fun AvatarScreen(
    resultsData: ResultsArgs,
    args: CreateArgs?,
    onBack: () -> Unit,
    updateTabPosition: (Int) -> Unit,
    tabPosition: State<Int>,
) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = currentLighthouseColors().backgroundPrimary),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {

            val icons = listOf(
                ActionBarItem(icon = R.drawable.ic_back_arrow, onIconClick = onBack),
            )
            // The back arrow is the only action, and the title is empty.
            DarkActionBar(items = icons, rightItem = null, text = "")

            // The pager state and coroutine scope are remembered, so they survive recomposition.
            // The header reads currentPage from this state, so the highlighted tab follows swipes
            // as well as taps.
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()
            if (args != null) {
                PagerHeader(
                    args,
                    pagerState.currentPage,
                    {
                        // Tapping the tab that already equals tabPosition does not change the
                        // state, so the effect keyed on position below would not restart. The
                        // pager is scrolled here instead, which covers the case where the user has
                        // swiped away from that tab. For any other tab, updateTabPosition changes
                        // the state and the effect does the scrolling.
                        if (it == tabPosition.value) {
                            scope.launch { pagerState.animateScrollToPage(it) }
                        }
                        updateTabPosition(it)
                    }
                )
                val position = tabPosition.value
                // Restarts on every change of position, but does nothing while the pager has no
                // pages. It reads tabPosition.value again when it runs rather than using the
                // captured value.
                LaunchedEffect(position) {
                    if (pagerState.pageCount == 0) {
                        return@LaunchedEffect
                    }
                    launch {
                        pagerState.animateScrollToPage(tabPosition.value)
                    }
                }
                // Each new non-null key jumps to page 1, the first category, but only when at
                // least one category page exists beside the results page. A null key does nothing.
                LaunchedEffect(args.scrollToFirstTabKey.value) {
                    if (args.scrollToFirstTabKey.value != null) {
                        if (pagerState.pageCount >= 2) {
                            pagerState.animateScrollToPage(1)
                        }
                    }
                }

                // A 1dp divider drawn between the tab header and the pager.
                Spacer(
                    modifier = Modifier
                        .background(LighthouseStaticColors.gray222325, RectangleShape)
                        .height(1.dp)
                        .fillMaxWidth()
                )
            }
            // The page count is one results page plus one page per category. With 3 categories
            // there are 4 pages: page 0 is the results and pages 1 to 3 show categories[0] to
            // categories[2]. The args!! below is only reached for i ≥ 1, and such pages exist only
            // when args is non-null.
            HorizontalPager(
                count = 1 + (args?.categories?.size ?: 0),
                state = pagerState
            ) { i ->
                if (i == 0) {
                    // Forwards the results state and callbacks from resultsData unchanged.
                    bundleScreen(
                        event = resultsData.event,
                        errorDialogState = resultsData.errorDialogState,
                        pullRefreshing = resultsData.pullRefreshing,
                        onRefresh = resultsData.onRefresh,
                        onBrowsePacks = resultsData.onBrowsePacks
                    )
                } else {
                    AvatarCategoryGrid(
                        category = args!!.categories[i - 1],
                        onCreatePackGroup = args.onCreatePackGroup
                    )
                }
            }


        }
    
}

/**
 * Wraps content in a card with 8dp elevation and a highlight background, clipped to 16dp rounded
 * corners. The caller's modifier comes first, so sizing such as aspectRatio is applied before the
 * clip.
 */
@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppColor.getHighlightColor()),
        elevation = 8.dp,
    ) {
        content()
    }
}

/**
 * A horizontally scrolling row of tabs: tab 0 is the results page and tab i + 1 is category i.
 * Each tab reports its page index through onTabSelected.
 */
@Composable
private fun PagerHeader(
    args: CreateArgs,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    val scrollState = rememberScrollState()
    // Holds one slot per tab, filled after layout by onGloballyPositioned. The array is rebuilt
    // when the category count changes, so slot indices keep matching tab indices.
    val coordinates = remember(args.categories.size) {
        arrayOfNulls<LayoutCoordinates>(args.categories.size + 1)
    }
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TabButton(
            modifier = Modifier.onGloballyPositioned {
                coordinates[0] = it
            },
            selected = selectedIndex == 0,
            text = stringResource(id = R.string.avatar_tab_results),
            onClick = { onTabSelected(0) }
        )
        args.categories.forEachIndexed { i, item ->
            TabButton(
                modifier = Modifier.onGloballyPositioned {
                    coordinates[i + 1] = it
                },
                selected = selectedIndex == i + 1,
                text = item.localizedName,
                onClick = { onTabSelected(i + 1) }
            )
        }

        // When the selection changes, the selected tab's x position within its parent is taken,
        // and the row scrolls by the gap between that x and the current scroll value. For example,
        // a tab at x = 300 px with a scroll value of 120 scrolls by 180, so the tab's left edge
        // lands at the visible start. Nothing happens if the slot is still null or the index is
        // out of range.
        LaunchedEffect(selectedIndex) {
            coordinates.getOrNull(selectedIndex)?.let { current ->
                val offset = current.parentLayoutCoordinates?.localPositionOf(current, Offset.Zero)
                    ?: Offset.Zero
                scrollState.animateScrollBy((offset.x.toInt() - scrollState.value).toFloat())
            }
        }
    }
}

/**
 * A pill-shaped tab whose background and text colours depend on selected. It is at least 32dp tall
 * with 16dp of side padding. The click modifier comes after the clip, so the touch ripple is
 * clipped to the pill shape.
 */
@Composable
private fun TabButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    val colors = currentLighthouseColors()
    val backgroundColor = if (selected) colors.selectionBackground else colors.backgroundTertiary
    val textColor = if (selected) colors.selectionContent else colors.contentSecondary
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = 32.dp)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = textColor,
            text = text,
            style = currentLighthouseTypography().ltxBody1,
        )
    }
}

/**
 * Previews one grid card at phone, portrait and landscape sizes. Every badge flag is set, so the
 * label and all four badges appear together.
 */
@Composable
@Preview(name = "Phone", widthDp = 400)
@Preview(name = "Portrait", widthDp = 400, heightDp = 753)
@Preview(name = "Landscape", widthDp = 753, heightDp = 400)
private fun GridItemPreview() {
    AvatarPackGridItem(
        group = AvatarPackGroup(
            id = "",
            localizedName = "Name",
            localizedIntro = "",
            isNew = true,
            isTrending = true,
            isPro = true,
            includesVideoResult = true,
            conceptPacks = listOf(),
            baseUrl = "",
            thumbnailImagePath = "",
            introImagePath = "",
            analyticsName = "Name"
        ),
        onClick = {}
    )
}
