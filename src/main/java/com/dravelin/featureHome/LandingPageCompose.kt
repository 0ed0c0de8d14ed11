/*
 * Builds the home landing screen as a modal settings drawer around a scrollable column of
 * sections. The column holds a top rail of blob buttons, then a banner carousel, a trending rail,
 * an avatar rail, two titled grids and a social section, each shown only when its list is
 * non-empty. Grids pass through GridComponent, which adds a title and hands a per-index content
 * lambda to GridLayout, which lays out rows of equal-width cells. LandingPageCompose creates the
 * drawer state, the coroutine scope and the dialog visibility flag, and shares them with the
 * settings content, the action bar and the alert dialog. Every click goes out to caller callbacks.
 */
package com.dravelin.featureHome

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.dravelin.featureBanners.models.BannerItem
import com.dravelin.featureBanners.ui.BannerCarousel
import com.dravelin.featureHome.avatarRail.AvatarHomeItem
import com.dravelin.featureHome.trendingRail.TrendingRail
import com.dravelin.featureHome.ui.AvatarRail
import com.dravelin.featureHome.ui.SocialComponent
import com.dravelin.featureSettings.SettingsActions
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.BlobButton
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.util.isTabletLayout
import com.dravelin.lighthouse.currentLighthouseColors

import kotlinx.coroutines.launch

/**
 * Lays out itemCount cells in rows of columnCount, calling itemContent only for indices that
 * exist. columnCount must be above zero, or the division and mod below throw.
 */
@Suppress("LongParameterList")
@Composable
fun GridLayout(
    modifier: Modifier = Modifier,
    aspectRatio: Float = 1f,
    columnCount: Int = 2,
    itemCount: Int,
    itemContent: @Composable (index: Int) -> Unit
) {
    Column(modifier = modifier) {
        // Ceiling division: 5 items in 2 columns gives 5 / 2 = 2, plus 1 for the remainder, so 3
        // rows. 4 items give exactly 2 rows, and 0 items give no rows at all.
        val rowCount = itemCount / columnCount + if (itemCount.mod(columnCount) > 0) 1 else 0

        (0 until rowCount).forEach { rowIndex ->
            Row {
                (0 until columnCount).forEach { columnIndex ->
                    val itemIndex = rowIndex * columnCount + columnIndex

                    // weight(1f) splits the row width equally after the 8dp spacers, and
                    // aspectRatio then derives each cell's height from that width.
                    Box(
                        modifier =
                            Modifier.fillMaxWidth()
                                .aspectRatio(aspectRatio)
                                .weight(1f)
                    ) {
                        // Cells past the end stay empty but still take their share of the width,
                        // so a partial last row lines up with the full rows above it.
                        if (itemIndex < itemCount) {
                            itemContent(itemIndex)
                        }
                    }

                    // Adds the gap only between columns, never after the last one.
                    if (columnIndex < columnCount - 1) {
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }

            // Runs after every row, including the last, so the grid ends with an 8dp gap.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Wraps content in a card with 8dp elevation, clipped to 16dp rounded corners and filled with the
 * app surface color. Callers set its size through modifier.
 */
@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppColor.getSurfaceColor()),
        elevation = 8.dp
    ) {
        content()
    }
}

/**
 * Lists passed as State are read through value during composition, so a change to them recomposes
 * this screen. The plain lists stay fixed for a given call.
 */
@Composable
fun LandingPageCompose(
    onPro: () -> Unit,
    settingsActions: SettingsActions,
    blobItems: State<List<HomeBlobItem>>,
    bannerItemList: List<BannerItem>,
    aiFiltersGridItems: List<HomeGridItem>,
    aiToolsGridItems: List<HomeGridItem>,
    trendingItems: State<List<TrendingRailUiItem>>,
    avatarItems: State<List<AvatarHomeItem>>,
    socialItems: List<SocialItem>,
    onTrendingItemClick: (TrendingRailUiItem, Int) -> Unit,
    onBannerItemClick: (BannerItem) -> Unit,
    buttonEntryClick: (ButtonEntry, StartFlowSource) -> Unit,
    onAvatarItemClick: (AvatarHomeItem) -> Unit,
    onSocialItemClick: (SocialItem) -> Unit,
    onSeeAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts closed. This one state drives back handling, gesture enabling, the action bar's open
    // icon and the settings content.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Visibility flag for the login alert dialog at the end of content. It is also handed to
    // SettingsSheetContent.
    val isDialogShown = remember { mutableStateOf(false) }
    // Back presses close the drawer only while it is open. When it is closed, this handler is
    // disabled and back goes to other handlers.
    BackHandler(enabled = drawerState.isOpen) {
        scope.launch { drawerState.close() }
    }
    val drawerWidth = 300.dp
    // Converts the drawer width to pixels for the current density. For example, 300dp at density
    // 2.0 gives 600px, which drawerShape uses.
    val drawerWidthPx = with(LocalDensity.current) { drawerWidth.toPx() }

    // Takes the primary text color, rebuilds it from its packed value and sets alpha to 0.6 for
    // the scrim behind the open drawer.
    val scrim: Color = AppColor.getTextPrimaryColor().value.let {
        Color(it)
    }.copy(alpha = 0.6f)
    // Limits the drawer outline to the drawer's width
    val drawerShape = object : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            // Ignores size.width and layoutDirection. The outline always starts at x = 0 and spans
            // drawerWidthPx, for the full height it is given.
            return Outline.Rectangle(Rect(0f, 0f, drawerWidthPx, size.height))
        }
    }
    // Swipe gestures are on only while the drawer is open, so it can be swiped shut but not swiped
    // open. Opening goes only through the action bar icon.
    ModalDrawer(
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
        drawerShape = drawerShape,
        scrimColor = scrim,
        drawerContent = {
            Surface(Modifier.width(drawerWidth).fillMaxHeight()) {
                // SettingsSheetContent returns a composable lambda, which is invoked right away.
                // It gets the same scope, drawer state and dialog flag as the rest of this screen.
                SettingsSheetContent(settingsActions, scope, drawerState, isDialogShown)()
            }
        },
        content = {
            Column(
                modifier =
                    modifier
                        .testTag("landingRoot")

                        .background(currentLighthouseColors().backgroundPrimary)
                        .fillMaxSize()
            ) {
                // The left item opens the drawer inside a coroutine, because open() suspends while
                // it animates.
                DarkActionBar(
                    items =
                        listOf(
                            ActionBarItem(
                                icon = R.drawable.ic_action_login,
                                text = R.string.landing_page_title,
                                onIconClick = {
                                    scope.launch { drawerState.open() }
                                }
                            )
                        ),
                    rightItem =
                        if (settingsActions.subscriptionSettings.isPremium.value) {
                            // Premium users get no right item, so the upgrade icon and its onPro
                            // callback disappear.
                            null
                        } else {
                            ActionBarItem(
                                icon = R.drawable.ic_action_get_pro,
                                contentDescription = stringResource(R.string.go_pro),
                                onIconClick = onPro
                            )
                        }
                )

                // weight(1f) gives the scroll area all the height left below the action bar.
                // verticalScroll lets the sections run past that height.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // Always composed, even with an empty list; in that case it shows only its
                    // spacers.
                    BlobItemsHorizontalList(
                        items = blobItems.value,
                        onClick = buttonEntryClick
                    )

                    Spacer(modifier = Modifier.size(12.dp))

                    // Each optional section and its 12dp spacer are skipped together when its list
                    // is empty, so missing sections leave no stray gaps.
                    if (bannerItemList.isNotEmpty()) {
                        BannerCarousel(
                            items = bannerItemList,
                            onBannerItemClick = onBannerItemClick
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                    // trendingItems.value is read twice; both reads fall in the same composition,
                    // so they see the same list.
                    if (trendingItems.value.isNotEmpty()) {
                        TrendingRail(
                            trendingItems = trendingItems.value,
                            onClick = onTrendingItemClick
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                    if (avatarItems.value.isNotEmpty()) {
                        AvatarRail(
                            avatarRailItems = avatarItems.value,
                            onClick = onAvatarItemClick,
                            onSeeAll = onSeeAll
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }

                    // Grid sections add no spacer here, because GridComponent already ends with
                    // its own 12dp spacer.
                    if (aiFiltersGridItems.isNotEmpty()) {
                        // Relies on GridComponent's default aspect ratio of 1f, which matches the
                        // 1f passed to GridItemContent.
                        GridComponent(
                            titleRes = R.string.landing_page_ai_filters,
                            gridItems = aiFiltersGridItems,
                            itemContent = { index ->
                                GridItemContent(
                                    aspectRatio = 1f,
                                    item = aiFiltersGridItems[index],
                                    onClick = buttonEntryClick
                                )
                            }
                        )
                    }

                    if (aiToolsGridItems.isNotEmpty()) {
                        // 1.5f is passed both to GridComponent, which shapes the cell box, and to
                        // GridItemContent, so the two values must change together to keep content
                        // matching its cell.
                        GridComponent(
                            aspectRatioValue = 1.5f,
                            titleRes = R.string.landing_page_ai_tools,
                            gridItems = aiToolsGridItems,
                            itemContent = { index ->
                                GridItemContent(
                                    aspectRatio = 1.5f,
                                    item = aiToolsGridItems[index],
                                    onClick = buttonEntryClick
                                )
                            }
                        )
                    }

                    if (socialItems.isNotEmpty()) {
                        SocialComponent(
                            socialItems = socialItems,
                            onSocialItemClick = onSocialItemClick
                        )
                        Spacer(modifier = Modifier.size(12.dp))
                    }
                }
            }

            with(settingsActions.loginSettingsState) {
                // The dialog takes its title and message from loginSettingsState and shows while
                // isDialogShown is true. Its single OK button only dismisses it, through
                // autoDismiss.
                PLAlertDialog(
                    title = confirmationDialogTitle,
                    content = messageDialog,
                    buttons = listOf(
                        PLAlertButton(
                            label = stringResource(R.string.ok),
                            style = PLAlertButtonStyle.CONFIRM,
                            autoDismiss = true,
                            onClick = { }
                        )
                    ),
                    visibleState = isDialogShown
                )
            }
        }
    )
}

/**
 * Shows a horizontally scrolling row of BlobButtons. isNew drives the selected look and isPro the
 * badge. Each click reports the item's buttonEntry with StartFlowSource.TopRail.
 */
@Composable
fun BlobItemsHorizontalList(
    onClick: (ButtonEntry, StartFlowSource) -> Unit,
    items: List<HomeBlobItem>
) {
    // systemGestureExclusion asks the system not to claim edge swipes over this rail, so
    // horizontal drags near the screen edge scroll the row.
    Column(Modifier.fillMaxWidth().systemGestureExclusion()) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
        ) {
            // The spacing gives an 18dp lead, 14dp after each button and a 4dp tail, so the last
            // button also ends 18dp from the scroll end.
            Spacer(modifier = Modifier.size(18.dp))
            items.forEach {
                BlobButton(
                    iconRes = it.icon,
                    textRes = it.title,
                    isSelected = it.isNew,
                    isBadged = it.isPro,
                    onclick = {
                        onClick(it.buttonEntry, StartFlowSource.TopRail)
                    },
                    testTag = it.testTag
                )
                Spacer(modifier = Modifier.size(14.dp))
            }
            Spacer(modifier = Modifier.size(4.dp))
        }
    }
}

/**
 * Shows a padded title, then a GridLayout with 3 columns on tablet layouts and 2 otherwise.
 * itemContent receives the raw grid index, which callers use to index gridItems. For example, 7
 * items on a phone give 4 rows, and the last row holds one item and one empty cell.
 */
@Composable
fun GridComponent(
    @StringRes titleRes: Int,
    aspectRatioValue: Float = 1f,
    gridItems: List<HomeGridItem>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (index: Int) -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(titleRes),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.titleLarge,
            modifier =
                Modifier.padding(
                    start = 24.dp,
                    top = 2.dp,
                    end = 22.dp
                )
        )
        Spacer(Modifier.size(12.dp))
        Box(
            Modifier.fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            GridLayout(
                aspectRatio = aspectRatioValue,
                columnCount = if (isTabletLayout()) 3 else 2,
                itemCount = gridItems.size,
                itemContent = { index -> itemContent(index) }
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Sizes an ImageCard to aspectRatioValue and draws its content inside it.
 */
@Composable
fun GridItem(
    aspectRatioValue: Float = 1f,
    item: HomeGridItem,
    onClick: (ButtonEntry, StartFlowSource) -> Unit
) {
    ImageCard(Modifier.aspectRatio(aspectRatioValue)) {
        Column {
            if (item.isNew) {
                Text(text = "")
            }
        }
    }
}
