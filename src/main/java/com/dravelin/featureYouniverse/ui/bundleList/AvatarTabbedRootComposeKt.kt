/*
 * Builds a tabbed avatar screen with an action bar, an optional scrolling tab row and a pager.
 * Page 0 of the pager shows the bundle list, and each later page shows one avatar category as a
 * grid of pack cards. The caller passes in the selected tab as State and gets tab taps back
 * through onTabSelect. A LaunchedEffect keyed on that value moves the pager, and the pager's
 * currentPage then sets which tab is highlighted and where the tab row scrolls. Each pack card
 * loads a thumbnail from a URL built from its group and draws name and badge overlays.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.packsSelection.AvatarCategory
import com.dravelin.featureYouniverse.packsSelection.AvatarPackGroup
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.util.isLargeScreen
import com.dravelin.lighthouse.LocalLighthouseColors
import com.dravelin.lighthouse.LocalLighthouseTypography
import com.dravelin.lighthouse.lighthouseColors
import com.dravelin.lighthouse.color.LighthouseStaticColors
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * Shows one category's packs in a grid with a fixed number of columns and hands a tapped pack to
 * onCreatePackGroup; an empty packs list gives an empty grid.
 */
@Composable
fun AvatarCategoryGrid(category: AvatarCategory, onCreatePackGroup: (AvatarPackGroup) -> Unit) {
    // Large screens get 3 columns and others get 2; the 16dp content padding and 8dp gaps come out
    // of the width first, so 2 columns split the width less 40dp of padding and gap.
    val gridCellCount = if (isLargeScreen()) {
        3
    } else {
        2
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(gridCellCount),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are looked up by index into the same packs list that gives the count, so every
        // index is in range. No keys are passed, so item state follows position rather than pack.
        items(category.packs.size) { index ->
            val animatedStory = category.packs[index]
            AvatarPackGridItem(
                animatedStory,
                onClick = { onCreatePackGroup(animatedStory) },
            )
        }
    }
}

/**
 * Draws one square pack card: a cropped thumbnail with 16dp rounded corners, a gradient and name
 * row along the bottom, and badges in the top corners. Only the image has the click handler, and
 * it passes the group to onClick.
 */
@Composable
private fun AvatarPackGridItem(group: AvatarPackGroup, onClick: (AvatarPackGroup) -> Unit){
    // The same ratio is set on the card and the inner Box, so the card stays square at whatever
    // width the grid cell gives it.
    val aspectRatio = 1f
    ImageCard(modifier = Modifier.aspectRatio(aspectRatio)) {
        Box(
            modifier = Modifier.aspectRatio(aspectRatio)
        ) {
            // baseUrl is joined to the path with no separator added, so it must already end in
            // one; a group with id p1 gives a path ending in Avatars/PackThumbnails/p1.jpg.
            val url = "${group.baseUrl}Avatars/PackThumbnails/${group.id}.jpg"
            val modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .fillMaxSize()

            // The localized name is used as the content description, so screen readers read the
            // pack name for the thumbnail.
            AsyncImage(
                model = url,
                contentDescription = group.localizedName,
                modifier = modifier.clickable { onClick(group) },
                contentScale = ContentScale.Crop,
            )
            // Darkens the bottom of the thumbnail so the pack name stays readable
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.0f),
                                Color.Black.copy(alpha = 0.56f)
                            )
                        )
                    )
            )
            // The name row is drawn after the gradient so it sits on top of it; the text's weight
            // of 1f takes the free width, which keeps the video icon at the right edge.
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
                    color = AppColor.textOnImage(),
                    style = AppTypography.cardTitle,
                )
                // The video icon shows only when includesVideoResult is true, and its test tag
                // lets UI tests check for it.
                if (group.includesVideoResult) {
                    Image(
                        painter = painterResource(R.drawable.ic_dialog_next),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp, end = 10.dp)
                            .align(Alignment.CenterVertically)
                            .size(20.dp)
                            .testTag("isIncludesVideo")
                    )
                }
            }
            // The "new" badge sits alone in the top-left corner.
            if (group.isNew) {
                Image(
                    painter = painterResource(R.drawable.new_fancy),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .height(14.dp)
                        .testTag("isNew")
                )
            }
            // The trending and pro badges share the top-right corner, 4dp apart; when both flags
            // are false this row is empty.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (group.isTrending) {
                    Image(
                        painter = painterResource(R.drawable.trending_fancy),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .testTag("isTrending")
                    )
                }
                if (group.isPro) {
                    Image(
                        painter = painterResource(R.drawable.pro_fancy),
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
 * Builds the full screen. When args is null there is no tab header, and the pager has exactly one
 * page, the bundle list.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AvatarScreen(
    resultsData: ResultsArgs,
    args: CreateArgs?,
    selectedTab: State<Int>,
    onTabSelect: (Int) -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(lighthouseColors().background),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        DarkActionBar(listOf(ActionBarItem(R.drawable.ic_back_arrow, onClick = onBack)), null, title = "")
        // The pager state and coroutine scope persist across recompositions; the scope lets the
        // tab click callback start a pager animation outside composition.
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        // Each time the caller's selected tab value changes, the pager animates to that page.
        LaunchedEffect(selectedTab.value) {
            pagerState.animateScrollToPage(selectedTab.value)
        }
        args?.let {
            PagerHeader(
                args = it,
                selected = pagerState.currentPage,
                onSelect = { page ->
                    val unchanged = page == selectedTab.value
                    onTabSelect(page)
                    if (unchanged) scope.launch { pagerState.animateScrollToPage(page) }
                },
            )
            // The 1dp divider under the tabs is drawn only when the header is shown.
            Spacer(modifier = Modifier
                .background(LighthouseStaticColors.divider)
                .height(1.dp)
                .fillMaxWidth())
        }
        // Page 0 is the bundles list, every further page is one avatar category
        HorizontalPager(
            count = 1 + (args?.categories?.size ?: 0),
            state = pagerState
        ) { page ->
            if (page == 0) {
                // Page 0 forwards the fields of resultsData to bundleScreen unchanged.
                bundleScreen(
                    resultsData.event,
                    resultsData.errorDialogState,
                    resultsData.pullRefreshing,
                    resultsData.onCreate,
                    resultsData.onRefresh,
                )
            } else {
                // Page p shows category p - 1. The args!! cannot fail here because pages above 0
                // exist only when args is non-null; with null args the page count is 1.
                AvatarCategoryGrid(
                    category = args!!.categories[page - 1],
                    onCreatePackGroup = args.onCreatePackGroup
                )
            }
        }
    }
}

/**
 * Wraps content in a Material Card with 8dp elevation, clipped to 16dp rounded corners and filled
 * with the card background colour. The caller's modifier is applied before the clip.
 */
@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier.clip(RoundedCornerShape(16.dp))
            .background(color = AppColor.cardBackground()),
        elevation = 8.dp,
        content = content,
    )

}

/**
 * Draws the tab row: one tab for the bundle list, then one per category, so each tab index equals
 * its pager page. The row records each tab's x offset and scrolls the selected tab toward the left
 * edge.
 */
@Composable
private fun PagerHeader(
    args: CreateArgs,
    selected: Int,
    onSelect: (Int) -> Unit,
) {
    val scrollableState = rememberScrollState()
    // A plain map that is not Compose state, so writing offsets during layout does not trigger
    // recomposition. It is keyed by page index and filled as each tab is positioned.
    val tabOffsets = remember { mutableMapOf<Int, Float>() }
    Row(
        modifier = Modifier
            .horizontalScroll(scrollableState)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Stores the bundle tab's x position inside the scrolled row, which is later used as the
        // scroll target for page 0.
        Box(Modifier.onGloballyPositioned { tabOffsets[0] = it.positionInParent().x }) {
            TabButton(selected == 0, stringResource(R.string.feature_youniverse_bundle_screen_title)) { onSelect(0) }
        }

        args.categories.forEachIndexed { index, category ->
            Box(Modifier.onGloballyPositioned { tabOffsets[index + 1] = it.positionInParent().x }) {
                TabButton(selected == index + 1, category.localizedName) { onSelect(index + 1) }
            }
        }

        // When the selection changes, the row scrolls by the tab's offset minus the current scroll
        // value; a tab at 300px with scroll at 120px gives a scroll of 180px. If the offset is not
        // recorded yet, it counts as 0 and the row scrolls back to its start.
        LaunchedEffect(selected) {
            scrollableState.animateScrollBy(
                (tabOffsets[selected] ?: 0f) - scrollableState.value,
                animationSpec = SpringSpec(),
            )
        }
    }
}

/**
 * Draws a pill-shaped tab whose background and text colours come from the theme's selected or
 * unselected pair. The whole pill is clickable and at least 32dp tall.
 */
@Composable
private fun TabButton(selected: Boolean, text: String, onClick: () -> Unit) {
    val backgroundColor: Color
    val textColor: Color
    if (selected) {
        backgroundColor = LocalLighthouseColors.current.selectedBackground
        textColor = LocalLighthouseColors.current.selectedContent
    } else {
        backgroundColor = LocalLighthouseColors.current.unselectedBackground
        textColor = LocalLighthouseColors.current.unselectedContent
    }
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .defaultMinSize(minHeight = 32.dp)
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text,
            color = textColor,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = LocalLighthouseTypography.current.tabLabel
        )
    }
}

/**
 * Renders one pack card with a sample group whose four boolean arguments are all true, with a
 * click that does nothing.
 */
@Composable
private fun GridItemPreview() {
    AvatarPackGridItem(
        AvatarPackGroup("", "Name", "", true, true, true, true, emptyList(), ""),
        onClick = {},
    )
}
