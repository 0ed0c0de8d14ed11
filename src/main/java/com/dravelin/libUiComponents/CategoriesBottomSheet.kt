/*
 * These composables show categories as a horizontally scrolling row of chips, with a grid below it
 * holding the assets of the selected category. CategoriesBottomSheet puts that content in a modal
 * bottom sheet, and CategoriesPanelContent shows it inline and reports its height. Both paths go
 * through the shared CategoriesSelectorContent, which reads categories.value whenever it
 * recomposes, so a new value in the State swaps both the chips and the grid. Nothing here changes
 * the selection: onCategorySelected must lead to new state in which the chosen category has
 * isSelected set, or the grid stays the same.
 */
package com.dravelin.libUiComponents

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.data.CategoriesWithAssets
import com.dravelin.libUiComponents.data.Category
import com.dravelin.libUiComponents.data.CategoryAsset

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * A bottom sheet with categories and assets.
 *
 * @param categories State holding categories and assets that should be presented.
 * @param sheetState Sheet state.
 * @param onCategorySelected Callback for when a category is selected.
 * @param onAssetSelected Callback for when an asset is selected.
 * @param closeOnSelect A boolean value that specifies that on selecting an asset, the sheetState
 *  should hide.
 * @param onClose Callback for when the sheet is closed.
 * @param block Composable that will be set as the content of the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CategoriesBottomSheet(
    categories: State<CategoriesWithAssets>,
    sheetState: ModalBottomSheetState,
    onCategorySelected: (Category) -> Unit,
    onAssetSelected: suspend (CategoryAsset) -> Unit,
    closeOnSelect: Boolean = true,
    onClose: () -> Unit,
    block: @Composable () -> Unit
) {
    // This scope is tied to the composition and lets the non-suspend click callback run the
    // suspend onAssetSelected; leaving the composition cancels any work still running.
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed on sheetState, so passing a new state object restarts the collector and
    // resets hasOpened to false.
    LaunchedEffect(sheetState) {
        // Without this flag the sheet's first value, normally Hidden, would call onClose as soon
        // as the sheet is composed; onClose only runs once the sheet has been seen visible and
        // then hidden.
        var hasOpened = false

        // distinctUntilChanged drops repeated values. For Hidden, HalfExpanded, Expanded, Hidden,
        // onClose runs once, at the last Hidden; going from Expanded to HalfExpanded does not call
        // it, because the sheet is still visible.
        snapshotFlow { sheetState.currentValue }
            .distinctUntilChanged()
            .collect {
                if (!sheetState.isVisible && hasOpened) {
                    onClose()
                }
                if (sheetState.isVisible) {
                    hasOpened = true
                }
            }
    }

    // One radius rounds both top corners of the sheet shape.
    val bottomSheetTopCornerRadius = 16.dp

    ModalBottomSheetLayout(
        sheetContent = {
            BoxWithConstraints(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5F) // 50% height
            ) {
                // The content takes a plain callback, so each asset click is wrapped in a
                // coroutine launched from the remembered scope.
                CategoriesBottomSheetContent(
                    categories = categories,
                    onCategorySelected = onCategorySelected,
                    onAssetSelected = {
                        coroutineScope.launch {
                            // The sheet is hidden only after onAssetSelected returns; if it
                            // throws, the rest of the coroutine is skipped and the sheet stays
                            // open.
                            onAssetSelected(it)
                            if (closeOnSelect) {
                                // hide suspends while the sheet animates out, and the collector
                                // above then sees Hidden and calls onClose.
                                sheetState.hide()
                            }
                        }
                    }
                )
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = bottomSheetTopCornerRadius,
            topEnd = bottomSheetTopCornerRadius
        ),
        sheetBackgroundColor = Color(0xFF222325),
        scrimColor = AppColor.getPlaceholderTextColor(),
        content = block
    )
}


/**
 * This is the body of the sheet: a background with rounded top corners, a grab-handle bar, then
 * the shared chip row and asset grid.
 */
@Composable
fun CategoriesBottomSheetContent(
    categories: State<CategoriesWithAssets>,
    onCategorySelected: (Category) -> Unit,
    onAssetSelected: (CategoryAsset) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppColor.getTextColor(),
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                )
            ),
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            // The handle is a 40dp-wide, 4dp-thick bar with 6dp of padding above and below.
            // Clipping with a 50% corner shape rounds its ends.
            Divider(
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 6.dp)
                    .clip(RoundedCornerShape(50)),
                color = AppColor.getSurfaceColor(),
                thickness = 4.dp
            )
            CategoriesSelectorContent(categories, onCategorySelected, onAssetSelected)
        }
    }
}

/**
 * This inline variant has no handle and no rounded corners, and a 16dp spacer replaces the handle.
 * Each time the Box is positioned it reports its height in pixels through onHeight, so the same
 * value can arrive more than once.
 */
@Composable
fun CategoriesPanelContent(
    categories: State<CategoriesWithAssets>,
    onCategorySelected: (Category) -> Unit,
    onAssetSelected: (CategoryAsset) -> Unit,
    onHeight: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColor.getTextColor())
            .onGloballyPositioned { onHeight(it.size.height) },
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            Spacer(Modifier.height(16.dp))
            CategoriesSelectorContent(categories, onCategorySelected, onAssetSelected)
        }
    }
}

/**
 * The ColumnScope receiver lets the chip row call align(CenterHorizontally) within the caller's
 * Column.
 */
@Composable
private fun ColumnScope.CategoriesSelectorContent(
    categories: State<CategoriesWithAssets>,
    onCategorySelected: (Category) -> Unit,
    onAssetSelected: (CategoryAsset) -> Unit
) {
    // The chip row has a fixed 60dp height and scrolls sideways when the chips are wider than the
    // screen.
    Row(
        modifier = Modifier
            .height(60.dp)
            .align(Alignment.CenterHorizontally)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 8dp spacers at each end add to the 8dp spacedBy gap, so the first and last chips sit
        // 16dp from the row's edges.
        Spacer(Modifier.width(8.dp))
        // Chips follow the iteration order of items; a LinkedHashMap, as in the sample data, keeps
        // insertion order.
        categories.value.items
            .keys.toList()
            .forEach { category ->
                CategoryItem(
                    category,
                    onCategorySelected = onCategorySelected,
                    Modifier
                        .align(Alignment.CenterVertically)
                )

            }
        Spacer(Modifier.width(8.dp))
    }
    Divider(
        modifier = Modifier.fillMaxWidth(1f),
        color = AppColor.getHighlightColor(),
        thickness = 1.dp
    )

    // Searches for a list of assets that corresponds to a category that is selected.
    val safeAssets =
        categories.value.items
            .filterKeys { it.isSelected }
            .values
            .find { it != null }.orEmpty()

    // The grid lists safeAssets, the assets of the first selected category in map order whose list
    // is not null. If nothing is selected the grid is empty, and if several categories are
    // selected only the first counts. Adaptive(76dp) fits as many columns of at least 76dp as the
    // width allows.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(76.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Assets are keyed by id, so ids must be unique within one category's list because the
        // lazy grid rejects duplicate keys. The same id may appear in other categories, since only
        // one list is shown at a time.
        items(count = safeAssets.size, key = {safeAssets[it].id}) { index ->
            val asset = safeAssets[index]
            // Every asset gets the same drawableAlpha from the state; the sample data uses 0.5625.
            CategoryAssetItem(
                asset,
                alpha = categories.value.drawableAlpha,
                onClick = onAssetSelected
            )
        }
    }
}

/**
 * The card picks one image source in this order: drawable resource, then URL, then bitmap. If all
 * three are null the card stays empty, but it can still be clicked.
 */
@Composable
fun CategoryAssetItem(
    item: CategoryAsset,
    alpha: Float = 1f,
    onClick: (asset: CategoryAsset) -> Unit,

    ) {
    // The whole card is the click target and passes the asset it shows.
    Card(
        modifier = Modifier.clickable { onClick(item) },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AppColor.getBorderColor(),
    ) {
        val drawableRes = item.drawableRes
        val url = item.url
        val bitmap = item.bitmap
        // A drawable resource wins even when a URL or bitmap is also set.
        if (drawableRes != null) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .alpha(alpha)
            )
        } else if (url != null) {
            val painter = rememberAsyncImagePainter(url)
            // This alpha hides the parameter of the same name. It animates from 0 to the given
            // alpha once loading succeeds, so the image fades in; while loading, or after an
            // error, it stays at 0 and the image is invisible.
            val alpha by animateFloatAsState(if (painter.state is AsyncImagePainter.State.Success) alpha else 0F)

            Image(
                modifier = Modifier
                    .size(80.dp)
                    .alpha(alpha),
                painter = painter,
                contentDescription = "custom transition based on painter state"
            )
        } else if(bitmap != null) {
            // The bitmap gets no size or alpha modifier, so it is drawn at its own size and fully
            // opaque.
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
        }
    }
}

/**
 * The chip is a pill-shaped row with an optional icon and the category name, and tapping it passes
 * the category to onCategorySelected.
 */
@Composable
fun CategoryItem(
    item: Category,
    onCategorySelected: (Category) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background colour depends only on isSelected: the disabled colour when selected and the
    // border colour otherwise.
    val saveBackgroundColor =
        (if (item.isSelected) AppColor.getDisabledColor() else AppColor.getBorderColor())
    // The same colour tints both the icon and the text. A selected chip uses Color.Unspecified, so
    // the text falls back to the style's colour, which is unset, and so to the local content colour;
    // the icon is tinted with that content colour too.
    val safeContentColor =
        (if (item.isSelected) Color.Unspecified else AppColor.getPressedBrandColor())
    // The row and both of its children share one vertical alignment.
    val safeAlignment = (Alignment.CenterVertically)

    Row(
        modifier = modifier
            .background(color = saveBackgroundColor, RoundedCornerShape(50))
            .defaultMinSize(minHeight = 29.dp)
            .clickable { onCategorySelected(item) }
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = safeAlignment
    ) {
        // The icon is drawn only when iconRes is not null; otherwise the chip shows just the text.
        item.iconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .align(safeAlignment)
                    .padding(start = 2.dp, end = 6.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(
                    safeContentColor.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) }
                )
            )
        }

        // The text takes its colour from safeContentColor, and its font from the shared emphasis
        // style.
        Text(
            item.name, modifier = Modifier.align(safeAlignment),
            color = safeContentColor,
            style = AppTypography.bodySmallEmphasis
        )
    }
}

/**
 * In the sample data only "tattoo" is selected, so the grid shows its seven assets at alpha
 * 0.5625. The last three categories have empty lists and would show an empty grid if selected.
 */
@Composable
private fun createSampleCategories() = CategoriesWithAssets(
    linkedMapOf(
        Category(name = "tattoo", isSelected = true, index = 0) to listOf(
            CategoryAsset(id = "id", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id1", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id2", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id3", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id4", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id5", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id6", drawableRes = R.drawable.ic_template_resize_dark),
        ),
        Category(name = "animals", isSelected = false, index = 1) to listOf(
            CategoryAsset(id = "id", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id1", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id2", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id3", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id4", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id5", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id6", drawableRes = R.drawable.ic_template_resize_dark),
        ),
        Category(
            name = "hats", isSelected = false, index = 2
        ) to listOf(
            CategoryAsset(id = "id", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id1", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id2", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id3", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id4", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id5", drawableRes = R.drawable.ic_template_resize_dark),
            CategoryAsset(id = "id6", drawableRes = R.drawable.ic_template_resize_dark),
        ),
        Category(name = "long things", isSelected = false, index = 3) to emptyList(),
        Category(name = "long things2", isSelected = false, index = 4) to emptyList(),
        Category(name = "long things3", isSelected = false, index = 5) to emptyList(),
    ),
    drawableAlpha = 0.5625F
)

/**
 * This preview shows the sheet body with the sample data; its callbacks do nothing.
 */
@Composable
@Preview(showBackground = false)
fun CategoriesBottomSheetPreview() {
    CategoriesBottomSheetContent(
        categories = mutableStateOf(createSampleCategories()),
        onCategorySelected = {},
        onAssetSelected = {},
    )
}

/**
 * This preview shows the inline panel with the same sample data and ignores the reported height.
 */
@Composable
@Preview(showBackground = false)
private fun CategoriesPanelPreview() {
    CategoriesPanelContent(
        categories = mutableStateOf(createSampleCategories()),
        onCategorySelected = {},
        onAssetSelected = {},
        onHeight = {},
    )
}
