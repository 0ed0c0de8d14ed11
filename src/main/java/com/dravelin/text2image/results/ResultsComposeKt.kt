/*
 * Draws the results screen: a large view of the selected result, a column of round action buttons
 * over it, and a strip of thumbnails below. ResultsView reads the ResultsUiModel state and acts
 * only on the Results case. It sends the selected item to MainImageLoading or MainImageReady, and
 * the full list to ResultsList, which draws each entry with ListItemLoading or ListItemReady.
 * Every user action leaves through a callback passed into ResultsView, and nothing here changes
 * the model itself. Loading and ready thumbnails share the resultItem_<uuid> test tag, so a test
 * can find an item by its uuid whatever its state.
 */
@file:JvmName("ResultsComposeKt")

package com.dravelin.text2image.results

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.pxToDp
import com.dravelin.libUiComponents.resetSystemGestureExclusion
import com.dravelin.libUtil.extensions.toDp
import com.dravelin.libUtil.extensions.toPx
import com.dravelin.libUtil.zoomable.ZoomState
import com.dravelin.libUtil.zoomable.zoomable
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.text2image.R
import com.dravelin.text2image.UiSizes

/**
 * Draws a round 40 dp icon button inside a Box that is 48 dp because of the 4 dp outer padding.
 * When showDot is true, a 14 dp dot aligned top-end sits in that margin and overlaps the edge of
 * the circle.
 */
@Composable
@Suppress("LongMethod")
fun CanvasButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    showDot: Boolean,
    @StringRes labelRes: Int,
    highlighted: Boolean = false,
    alpha: Float = 1f,
    enabled: Boolean = true
) {
    val colors = currentLighthouseColors()
    // Only the circle's fill colour changes with highlighted; the icon's own colours come from the
    // drawable.
    val imageColor = if (highlighted) colors.activeColor else colors.backgroundTertiary
    val iconPainter = painterResource(id = iconRes)
    // The label is never drawn on screen; it only serves as the accessibility content description.
    val label = stringResource(id = labelRes)
    Box(
        modifier = modifier
    ) {
        // Modifier order matters here. The fill and clip come before clickable, so the ripple
        // stays inside the circle. The second 8 dp padding shrinks only the icon, to 24 dp. Alpha
        // comes last, so it fades the icon but not the circle. Alpha does not block taps: only
        // enabled does.
        Image(
            modifier = Modifier
                .padding(4.dp)
                .size(40.dp)
                .background(color = imageColor, shape = RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onClick, enabled = enabled)
                .padding(8.dp)
                .alpha(alpha),
            painter = iconPainter,
            contentDescription = label
        )
        if (showDot) {
            Image(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(14.dp),
                painter = painterResource(id = R.drawable.ic_circle),
                contentDescription = null
            )
        }
    }
}

/**
 * Draws a square thumbnail whose side equals the height the parent gives it, with the bitmap
 * cropped to fill. Tapping it reports this item through onSelected.
 */
@Composable
fun ListItemReady(item: ResultUiModel.Ready, onSelected: (ResultUiModel) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onSelected(item) }
            .testTag("resultItem_${item.uuid}")
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            bitmap = item.bitmap.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // For upscaled items, a radial shadow fading from 50% black to transparent is drawn around
        // (centerPx, centerPx), so the white 4k badge in the bottom-end corner stays readable on
        // light images.
        if (item.isUpscaled) {
            val centerPx = 60.toPx()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.5f),
                                Color.Transparent
                            ),
                            center = Offset(centerPx, centerPx),
                            radius = 30.toPx()
                        )
                    )
            )
            Image(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .align(Alignment.BottomEnd)
                    .size(20.dp),
                painter = painterResource(id = R.drawable.ic_4k),
                contentDescription = null
            )
        }
        // Unselected tiles get a 40% overlay. It has its own clickable on top, so taps on those
        // tiles land here, but they still call the same onSelected with the same item.
        if (!item.isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clickable { onSelected(item) }
                    .background(
                        currentLighthouseColors().backOverlay.copy(alpha = 0.4f),
                        RoundedCornerShape(12.dp)
                    )
            )
        }
    }
}

/**
 * Draws a bordered placeholder with the loading item's aspect ratio, made as large as possible and
 * centred in the available space.
 */
@Composable
fun MainImageLoading(loading: ResultUiModel.Loading) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The available box's width-to-height ratio decides which side the placeholder fills. For
        // example, in a 1080×1500 box maxRatio is 0.72. A 1.0 ratio is wider than that, so it
        // fills the width and becomes 1080×1080. A 0.5 ratio fills the height instead and becomes
        // 750×1500.
        val maxRatio = constraints.maxWidth.toFloat() / constraints.maxHeight
        val boxModifier = if (loading.aspectRatio.ratio > maxRatio) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.fillMaxHeight()
        }
        Box(
            modifier = boxModifier
                .aspectRatio(loading.aspectRatio.ratio)
                .background(
                    color = AppColor.getSurfaceColor(),
                )
                .border(
                    width = 1.dp,
                    color = AppColor.getBorderColor(),
                    shape = RectangleShape
                )
                .align(Alignment.Center)
        )
    }
}

/**
 * Shows the ready bitmap fitted to the whole area, with pinch and pan zoom from the zoomable
 * modifier.
 */
@Composable
fun MainImageReady(item: ResultUiModel.Ready) {
    val spec = FloatExponentialDecaySpec(frictionMultiplier = 2f, absVelocityThreshold = 0.1f)
        .generateDecayAnimationSpec<Float>()
    // The ZoomState is remembered, so it keeps the spec from the first composition. Later specs
    // built on recomposition are discarded.
    val zoomState = remember { ZoomState(6f, Size.Zero, spec) }
    // The same ZoomState serves every image. Without this reset, selecting a different item would
    // open it at the previous item's zoom and offset.
    LaunchedEffect(item) { zoomState.reset() }
    val painter = BitmapPainter(item.bitmap.asImageBitmap())
    Image(
        modifier = Modifier
            .fillMaxSize()
            .zoomable(zoomState),
        painter = painter,
        contentDescription = null,
        contentScale = ContentScale.Fit
    )
}

/**
 * Draws the thumbnail strip as an 88 dp horizontal row. It centres the items when they are
 * narrower than the row, and scrolls to the last item when the count changes.
 */
@Composable
fun ResultsList(
    list: List<ResultUiModel>,
    onResultSelected: (ResultUiModel) -> Unit
) {
    val state = rememberLazyListState()
    LaunchedEffect(list.size) {
        // Keyed on the size, so this reruns only when items are added or removed, not when an
        // existing item changes. With an empty list there is nothing to scroll to.
        if (list.isNotEmpty()) state.animateScrollToItem(list.size - 1, 0)
    }
    // Holds the row's measured width in pixels. It stays 0 until the first layout pass reports it.
    var listSizeWidth by remember { mutableStateOf(0) }
    val density = LocalDensity.current
    // This matches the tile width, because tiles are square and fill the 64 dp left inside the 88
    // dp row after 12 dp padding above and below.
    val itemWidthPx = with(density) { 64.dp.toPx() }
    val itemSpaceWidthPx = with(density) { 2.dp.toPx() }
    // For example, at density 2 with 3 items, the content is 3 × 128 + 2 × 4 = 392 px. In a 1080
    // px row that leaves (1080 − 392) / 2 = 344 px of padding on each side. With an empty list the
    // (size − 1) term goes negative, so the computed content width is slightly below zero.
    val listContentWidth =
        list.size * itemWidthPx + (list.size - 1) * itemSpaceWidthPx
    // Centers the items when they don't fill the row.
    val leftRightDp = if (listSizeWidth > 0 && listContentWidth < listSizeWidth) {
        kotlin.math.max(0f, (listSizeWidth - listContentWidth) / 2).toDp()
    } else {
        // This padding is used on the first frame, before the width is known, and whenever the
        // items overflow and the row scrolls.
        2.dp
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .onGloballyPositioned { coordinates -> listSizeWidth = coordinates.size.width },
        state = state,
        contentPadding = PaddingValues(start = leftRightDp, top = 12.dp, end = leftRightDp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Each entry is drawn according to its state. Any other subtype draws nothing and takes no
        // space beyond the row's spacing.
        items(list) { item ->
            when (item) {
                is ResultUiModel.Loading -> ListItemLoading(item, onResultSelected)
                is ResultUiModel.Ready -> ListItemReady(item, onResultSelected)
                else -> {}
            }
        }
    }
}

/**
 * Builds the results screen from model, and only when it holds ResultsUiModel.Results. For any
 * other state the view draws nothing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ResultsView(
    modifier: Modifier = Modifier,
    heightPx: Int,
    model: State<ResultsUiModel>,
    onResultSelected: (ResultUiModel) -> Unit,
    onCanvasClick: () -> Unit,
    onUpscaleClick: () -> Unit,
    onVariationsClick: () -> Unit,
) {
    when (val result = model.value) {
        is ResultsUiModel.Results -> {
            // The screen height in px, converted to dp, minus the action bar and bottom bar, fixes
            // the column's height. The thumbnail row takes its 88 dp, and the weighted image area
            // gets the rest.
            Column(
                modifier = modifier
                    .background(Color.Black)
                    .requiredHeight(pxToDp(heightPx) - UiSizes.ActionBarHeight.dp - UiSizes.BottomBarHeight.dp)
            ) {
                val keyboardController = LocalSoftwareKeyboardController.current
                // A tap on the image area has no visual indication. It reports onCanvasClick first
                // and then hides the soft keyboard, if there is one.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = {
                                onCanvasClick()
                                keyboardController?.hide()
                            }
                        )
                        .testTag(tag = "resultImage")
                ) {
                    // The main area follows selectedResult. A loading item shows a placeholder
                    // with its aspect ratio, and a ready item shows the zoomable bitmap.
                    when (val selectedResult = result.selectedResult) {
                        is ResultUiModel.Loading -> MainImageLoading(selectedResult)
                        is ResultUiModel.Ready -> MainImageReady(selectedResult)
                        else -> {}
                    }
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The 4k button is highlighted only for a ready, upscaled result. It is
                        // faded to 0.2 while the result is still loading, but it stays enabled, so
                        // taps still reach onUpscaleClick.
                        CanvasButton(
                            modifier = Modifier.testTag("4k"),
                            iconRes = R.drawable.ic_4k,
                            onClick = onUpscaleClick,
                            showDot = true,
                            labelRes = R.string.canvas_4k_button_content_description,
                            highlighted = (result.selectedResult as? ResultUiModel.Ready)?.isUpscaled == true,
                            alpha = if (result.selectedResult is ResultUiModel.Ready) 1f else 0.2f,
                        )
                        // The selected result's variationsButton chooses between three things: a
                        // disabled faded button, an active button wired to onVariationsClick, or a
                        // spinner in the button's place.
                        when (result.selectedResult.variationsButton) {
                            VariationsButton.DISABLED ->
                                CanvasButton(
                                    modifier = Modifier.testTag("variationsDisabled"),
                                    iconRes = R.drawable.ic_variations,
                                    onClick = {},
                                    showDot = false,
                                    labelRes = R.string.canvas_variations_button_content_description,
                                    alpha = 0.2f,
                                    enabled = false,
                                )
                            VariationsButton.ENABLED ->
                                CanvasButton(
                                    modifier = Modifier.testTag("variationsEnabled"),
                                    iconRes = R.drawable.ic_variations,
                                    onClick = onVariationsClick,
                                    showDot = false,
                                    labelRes = R.string.canvas_variations_button_content_description,
                                )
                            VariationsButton.LOADING -> {
                                // At 30 dp the spinner is narrower than the 48 dp buttons, so it
                                // is centred horizontally to line up with them.
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(30.dp)
                                        .align(Alignment.CenterHorizontally)
                                        .testTag(tag = "variationsLoading")
                                )
                            }
                        }
                    }
                }
                ResultsList(list = result.results, onResultSelected = onResultSelected)
            }
        }
        else -> {}
    }
}

/**
 * Draws a square placeholder tile with a rounded surface and border while a result is still
 * generating. Tapping it still reports the loading item, so it can be selected before it is ready.
 */
@Composable
fun ListItemLoading(loading: ResultUiModel.Loading, onClick: (ResultUiModel) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .background(
                color = AppColor.getSurfaceColor(),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = AppColor.getBorderColor(),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onClick(loading) }
            .testTag("resultItem_${loading.uuid}")
    )
}
