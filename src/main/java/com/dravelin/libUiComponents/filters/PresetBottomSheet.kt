/*
 * Compose UI for choosing an AI filter: a horizontally scrolling row of category tabs above a lazy
 * grid of square item cards. PresetBottomSheetContent and PresetPanelContent each read the panel
 * data from a State and create a scroll state, a coroutine scope and a BringIntoViewRequester.
 * Both hand these to PresetSelectorContent, which the sheet draws under a drag handle and the
 * panel under a spacer while reporting its height. Tab taps pass the tab's payload up and card
 * taps pass the item up, so selection lives with the caller, who must supply new data to change
 * what is shown.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.dravelin.libUiComponents.filters

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One tab of a filter panel, under the name its callers use (the panels here and the
 * text-to-image styles tab). onClick gets the tab's payload.
 */
@Composable
fun AiFilterTab(
    data: AiFilterTab,
    onClick: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Three visual states in priority order: selected wins over visible, and any other tab gets
    // the third colour pair. Color.Unspecified for a selected tab lets Text fall back to the
    // style's or the local content colour.
    val backgroundColor: Color
    val textColor: Color

    if (data.isSelected) {
        backgroundColor = AppColor.disabledColor
        textColor = Color.Unspecified
    } else if (data.isVisible) {
        backgroundColor = AppColor.neutralColor.copy(alpha = 0.16f)
        textColor = AppColor.disabledColor
    } else {
        backgroundColor = AppColor.borderColor
        textColor = AppColor.pressedBrandColor
    }

    Box {
        // The caller's modifier comes first, so its alignment, test tag and bring-into-view hook
        // wrap the whole pill. The 16dp vertical padding sits outside the background, which makes
        // the Box taller than the drawn pill and leaves room for the badges at its top end. Clip
        // comes before clickable, so the ripple stays inside the circle.
        Row(
            modifier = modifier
                .padding(vertical = 16.dp)
                .background(backgroundColor, CircleShape)
                .defaultMinSize(minHeight = 29.dp)
                .clip(CircleShape)
                .clickable {
                    // The payload is passed as is, including null; PresetSelectorContent drops
                    // null payloads.
                    onClick(data.payload)
                }
                .padding(start = 16.dp, end = 16.dp)
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A literal title wins over the resource; with neither, the tab shows empty text.
            val text: String = data.title ?: data.titleResId?.let { stringResource(id = it) } ?: ""
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = textColor,
                style = AppTypography.bodySmallEmphasis
            )
        }

        // At most one badge is drawn: the pro badge, or the unread dot only when the tab is new
        // and not pro.
        if (data.isPro) {
            Image(
                painter = painterResource(id = R.drawable.ic_pro_item),
                contentDescription = stringResource(id = R.string.pro_feature_badge),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp)
                    .testTag("newIcon")
            )
        }
        if (!data.isPro && data.isNew) {
            Image(
                painter = painterResource(id = R.drawable.unread),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 14.dp)
                    .testTag("unread")
            )
        }
    }
}

/**
 * Bottom-sheet variant. Reading grid.value here makes this composable recompose whenever the panel
 * data State changes, and each change reaches the selector as a new map.
 */
@Composable
fun PresetBottomSheetContent(
    grid: State<AiFiltersPanelData>,
    onTabSelected: (Any) -> Unit,
    onItemSelected: (AiFilterGridItem) -> Unit
) {
    val groupedItems = grid.value.items
    val scrollState = rememberScrollState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppColor.surfaceColor,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // A 40dp-wide, 4dp-thick rounded bar centred at the top serves as the sheet's drag
            // handle.
            Divider(
                color = AppColor.dividerColor,
                thickness = 4.dp,
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 6.dp)
                    .clip(CircleShape)
            )
            PresetSelectorContent(
                scope = this,
                state = scrollState,
                map = groupedItems,
                requester = bringIntoViewRequester,
                onTabSelected = onTabSelected,
                coroutineScope = coroutineScope,
                onItemSelected = onItemSelected
            )
        }
    }
}

/**
 * Panel variant without rounded corners or a handle; it reports its measured height through
 * onHeight.
 */
@Composable
fun PresetPanelContent(
    grid: State<AiFiltersPanelData>,
    onTabSelected: (Any) -> Unit,
    onItemSelected: (AiFilterGridItem) -> Unit,
    onHeight: (Int) -> Unit
) {
    val groupedItems = grid.value.items
    val scrollState = rememberScrollState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.surfaceColor)
                .onGloballyPositioned {
                    // The height is given in pixels, not dp, after every layout pass that
                    // positions the column, so the callback may fire repeatedly with the same
                    // value.
                    onHeight.invoke(it.size.height)
                }, verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Keeps the tab row 6dp off the top edge, in place of the sheet's handle.
                Spacer(modifier = Modifier.height(6.dp))
                PresetSelectorContent(
                    scope = this,
                    state = scrollState,
                    map = groupedItems,
                    requester = bringIntoViewRequester,
                    onTabSelected = onTabSelected,
                    coroutineScope = coroutineScope,
                    onItemSelected = onItemSelected
                )
            }
        }
    }
}

@Composable
fun PresetSelectorContent(
    scope: ColumnScope,
    state: ScrollState,
    map: Map<AiFilterTab, List<AiFilterGridItem>>,
    requester: BringIntoViewRequester,
    onTabSelected: (Any) -> Unit,
    coroutineScope: CoroutineScope,
    onItemSelected: (AiFilterGridItem) -> Unit
) {

    Row(
        modifier = scope.run {
            Modifier
                .height(60.dp)
                .align(Alignment.CenterHorizontally)
                .horizontalScroll(state)
                .systemGestureExclusion()
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An 8dp spacer at each end plus spacedBy(8.dp) gives 16dp from each edge to the first and
        // last tab.
        Spacer(modifier = Modifier.width(8.dp))
        // Tabs appear in the map's iteration order, and the index feeds the test tag.
        map.keys.forEachIndexed { index, tab ->
            var customModifier =
                Modifier.align(Alignment.CenterVertically)
            // Only the selected tab is attached to the requester, so bringIntoView below scrolls
            // the row to that tab.
            if (tab.isSelected) {
                customModifier =
                    customModifier.bringIntoViewRequester(requester)
            }
            AiFilterTab(
                data = tab,
                onClick = { payload -> payload?.let(onTabSelected) },
                modifier = customModifier
                    .testTag("filterCategoryTab_$index")
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
    Divider(
        color = AppColor.highlightColor,
        thickness = 1.dp,
        modifier = Modifier
            .fillMaxWidth()
    )
    // The grid lists the items of the first selected tab in map order; with no selected tab it is
    // empty.
    val items = map
        .filterKeys { it.isSelected }
        .entries
        .firstOrNull()
        ?.value ?: emptyList()
    val lazyGridState = rememberLazyGridState()
    // Adaptive columns: on a 360dp-wide grid, the 24dp of horizontal content padding leaves 336dp.
    // That gives floor((336 + 8) / (76 + 8)) = 4 columns, each (336 - 3 × 8) / 4 = 78dp wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(76.dp),
        modifier = scope.run { Modifier.weight(1f) }
            .background(AppColor.surfaceColor),
        state = lazyGridState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys come from each item's hashCode, and lazy grid keys must be unique, so items in one
        // tab need distinct hash codes. AiFilterGridItem itself does not override hashCode.
        items(items.size, key = { index -> items[index].hashCode() }) { index ->
            GridItemCard(items[index], {
                onItemSelected(items[index])
            })
        }

    }

    // Runs again whenever the map differs from the previous one by equals, scrolling the tab row
    // to the selected tab. The work is launched into the remembered scope, so it is not cancelled
    // when the effect restarts.
    LaunchedEffect(map) {
        coroutineScope.launch {
            requester.bringIntoView()
        }
    }
    // When the selected tab's item list changes, the grid jumps back to its first item.
    LaunchedEffect(items) {
        coroutineScope.launch {
            lazyGridState.scrollToItem(0)
        }
    }

}

@Composable
fun CreateCustomGridItem(modifier: Modifier) {
    Image(
        painter = painterResource(id = R.drawable.img_create_custom_filter),
        contentDescription = null,
        modifier = modifier
            .padding(bottom = 20.dp)
            .fillMaxSize()
            .testTag("createCustomGridItem"),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun GridItemImage(item: AiFilterGridItem, modifier: Modifier = Modifier) {
    // Image source order: custom items use the bundled artwork. Otherwise subtitle is handed to
    // Coil as the image data if it is set, else thumbnail. The painter is null when none of these
    // applies.
    val painter = if (item.isCustom) {
        rememberAsyncImagePainter(R.drawable.img_create_custom_filter)
    } else {
        null
    } ?: item.subtitle?.let { rememberAsyncImagePainter(it) }
    ?: item.thumbnail?.let { rememberAsyncImagePainter(it) }

    if (painter != null) {
        // Only a successful load is visible; while loading, on error or when empty, the image
        // stays at alpha 0 over the card background.
        val isVisible =
            when (painter.state) {
                is AsyncImagePainter.State.Success -> {
                    true
                }

                else -> {
                    false
                }
            }

        // Animates between 0 and 1, so the image fades in once loading succeeds.
        val alpha: Float by animateFloatAsState(
            targetValue = if (isVisible) 1f else 0f,
            label = "Fade in image"
        )
        Image(
            painter = painter,
            contentDescription = "custom transition based on painter state",
            modifier = modifier
                .alpha(alpha)
                .padding(bottom = if (item.isCustom) 20.dp else 0.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        // With no image source, a spinner shows instead, inset 32dp on three sides and 52dp at the
        // bottom.
        CircularProgressIndicator(
            modifier = modifier.padding(
                start = 32.dp, top = 32.dp, end = 32.dp,
                bottom = 52.dp
            )
        )
    }
}

@Composable
fun GridItemCard(item: AiFilterGridItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(16.dp)

    // Clip comes before clickable, so the ripple follows the 16dp corners, and aspectRatio(1f)
    // makes every card square at the grid's column width.
    Card(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .aspectRatio(1f),
        shape = shape,
        backgroundColor = AppColor.borderColor
    ) {
        GridItemImage(item = item)
    }
}

/**
 * An empty composable that takes PaddingValues and draws nothing; the suppression silences the
 * warning about its unused parameter.
 */
@Suppress("UNUSED_PARAMETER")
private val bottomSheetLambda: @Composable (PaddingValues) -> Unit = { }
