/*
 * Builds the editor's bottom toolbar and the overlay drawn above it with Jetpack Compose, from
 * toolbar models and trait objects whose flows are collected as Compose state, so each emission
 * recomposes the affected control. ToolbarBottomBar switches between the root row of tool buttons
 * (MakeRootRow) and the active tool's rows (MakeActiveToolToolbar) with two AnimatedVisibility
 * blocks. MakeActiveToolToolbar turns each grouped row into a LazyRow and positions it through
 * ScrollToSelectedItem and ScrollToEnd. ToolbarBottomBarOverlay places undo/redo, slider,
 * intensity, expand, report, before/after and sub-button controls around the parent box, and
 * reuses MakeActiveToolToolbar for segmentation pills and a second row by wrapping their items in
 * a one-group toolbar. Several composables remember the last non-null model so their content stays
 * drawn while an exit animation runs, and the overlay shares one measured width between its bottom
 * rows and the slider.
 */
package com.dravelin.photoleap.featureToolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.expand.ExpandComponent
import com.dravelin.libUiComponents.filters.toolbar.ButtonState
import com.dravelin.libUiComponents.filters.toolbar.IntensityToolbar
import com.dravelin.libUtil.extensions.asDp
import com.dravelin.libUtil.extensions.dpToPx
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.ExpandTrait
import com.dravelin.photoleap.featureToolbar.action.IntensityLevelTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.RootToolbar
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar
import com.dravelin.photoleap.featureToolbar.data.SegmentationBar
import com.dravelin.photoleap.featureToolbar.data.SliderHolder
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.button.ToolbarButton
import kotlinx.coroutines.flow.StateFlow

/**
 * Press-and-hold control. onPress runs the started callback at once, then suspends in
 * tryAwaitRelease until the pointer lifts or the gesture is cancelled. The ended callback runs
 * after either outcome, because tryAwaitRelease returns false on cancel rather than throwing, so a
 * start is always paired with an end.
 */
@Composable
fun BeforeAfterButton(
    onBeforeAfterStarted: () -> Unit,
    onBeforeAfterEnded: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier
        .pointerInput(Unit) {
            detectTapGestures(
                onPress = {
                    // Started while pressed, ended on release
                    onBeforeAfterStarted()
                    tryAwaitRelease()
                    onBeforeAfterEnded()
                }
            )
        }
    ) {
        Image(painter = painterResource(id = R.drawable.before_after_ic),
            contentDescription = "Before After")
    }
}


/**
 * Draws the active tool's rows from the bottom of the list upward. Rows whose enabled flow holds
 * false are skipped, grouped rows become horizontally scrolling lazy rows, tabbed rows go to
 * MakeTabbedPages, and any other row kind draws nothing. A null toolbar draws the remembered
 * previous one, or nothing if none has been seen yet.
 */
@Composable
fun MakeActiveToolToolbar(toolbar: ActiveToolToolbar?) {

    // Keeps the last toolbar so it is still drawn while it animates out
    val lastToolbar = remember { mutableStateOf(toolbar) }
    // Writes the remembered state during composition. Passing A and then null keeps drawing A.
    // Because remember has no key, the state only changes when a non-null toolbar replaces it.
    if (toolbar != null) {
        lastToolbar.value = toolbar
    }
    lastToolbar.value?.also { drawToolbar ->
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // asReversed puts the last row of the list at the top of the Column and the first row
            // at the bottom, next to the screen edge.
            for (row in drawToolbar.rows.asReversed()) {
                // The initial value of true shows the row in the first frame before its flow
                // emits. The row disappears once the flow emits false.
                val enabled = row.enabled.collectAsState(initial = true).value
                if (!enabled) continue
                if (row is ToolRow.Grouped) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(row.testTag)
                            .systemGestureExclusion(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The scroll state is remembered by the row's position in this loop, so
                        // each grouped row keeps its own scroll offset across recompositions.
                        val listState = rememberLazyListState()
                        // Both effects launch from here. The selected-item scroll runs once when
                        // the row first composes, and the scroll to the end reruns whenever a row
                        // that is not equal to the previous one is passed.
                        ScrollToSelectedItem(row, listState)
                        ScrollToEnd(row, listState)
                        LazyRow(
                            state = listState,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Builds one lazy item per group. ActiveToolRowItem receives the index
                            // and the whole row and looks the group up itself.
                            items(count = row.groups.size) {
                                ActiveToolRowItem(index = it, row = row)
                            }
                        }
                    }

                } else if (row is ToolRow.TabbedPages) {
                    MakeTabbedPages(row)
                }
            }
        }
    }
}

/**
 * Lays out the root toolbar as a centred, horizontally scrollable row with 6dp gaps. Only entries
 * that are ToolItem get a button, and any other entry in toolbar.items is skipped. The scroll
 * state comes from the caller so its position can outlive this row.
 */
@Composable
fun MakeRootRow(
    toolbar: RootToolbar,
    scrollState: ScrollState
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .horizontalScroll(scrollState)
                .systemGestureExclusion(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (item in toolbar.items) {
                if (item is ToolItem) {
                    // Each button collects its own selected flow and starts unselected until the
                    // flow emits.
                    val selected by item.selected.collectAsState(initial = false)
                    ToolbarButton(
                        name = stringResource(id = item.textRes ?: 0),
                        icon = item.drawableRes,
                        onClick = { item.onItemClick?.invoke(item) },
                        enabled = item.isEnabled,
                        selected = selected,
                        badgeIcon = if (item.isChecked) R.drawable.ic_done_24 else null,
                    )
                }
            }
        }
    }
}

/**
 * Scrolls to the last group when the row asks for it. The effect is keyed by the row, so it reruns
 * when a row that is not equal to the previous one arrives.
 */
@Composable
fun ScrollToEnd(group: ToolRow.Grouped, listState: LazyListState) {
    LaunchedEffect(key1 = group) {
        if (group.scrollToEnd) {
            // The item offset of Int.MAX_VALUE is larger than any content, so the list scrolls as
            // far as it can and stops at the end of the last group.
            listState.animateScrollToItem(group.groups.lastIndex, Int.MAX_VALUE)
        }
    }
}

/**
 * Treats the first enabled GroupedImageItem, found in the first group that holds one, as the
 * selected item. On first composition it scrolls the list so that the item comes into view when
 * its estimated start lies beyond the visible width.
 */
@Composable
fun ScrollToSelectedItem(
    group: ToolRow.Grouped,
    listState: LazyListState
) {
    val configuration = LocalConfiguration.current
    // indexOfFirst gives -1 when no group holds an enabled GroupedImageItem. takeIf turns that
    // into null, which later makes the scroll offset zero.
    val selectedGroupIndex = group.groups
        .indexOfFirst { toolGroup ->
            toolGroup.toolbarItems.any { it is GroupedImageItem && it.isEnabled }
        }
        .takeIf { it != -1 }
    val selectedGroup = selectedGroupIndex?.let { group.groups[selectedGroupIndex] }
    val selectedItem = selectedGroup?.toolbarItems?.find { it is GroupedImageItem && it.isEnabled }
    // Keyed on Unit, so the effect runs once per entry into composition. It uses the selection
    // computed in that first composition, and later changes in selection do not scroll again.
    LaunchedEffect(key1 = Unit) {
        // indexOf matches by equality, so it returns the position of the first item equal to the
        // selected one within its group.
        val selectedItemIndex = selectedItem?.let { selectedGroup?.toolbarItems?.indexOf(it) }

        // Items are 69dp wide and groups are 8dp apart
        val px = if (selectedGroupIndex != null && selectedItemIndex != null) {
            // Estimates the item's start from fixed widths. For example, selected group index 2,
            // item index 1 in it, and earlier groups of 3 and 4 items give 69 × (1 + 7) + 8 × 2 =
            // 568dp before conversion with dpToPx.
            val dpPerAll = 69f * (selectedItemIndex + group.groups
                .take(selectedGroupIndex).sumOf { it.toolbarItems.size }) +
                    8f * selectedGroupIndex
            dpPerAll.dpToPx()
        } else 0f
        // Reads the layout as it is when the effect runs. With no visible item, the first item's
        // size falls back to 0.
        val firstVisible = listState
            .layoutInfo
            .visibleItemsInfo
            .firstOrNull()
        val size = firstVisible?.size ?: 0
        // Scrolls only when the estimated start is greater than the screen width minus the first
        // visible item's size. The scroll then moves by the whole estimated offset.
        if (configuration.screenWidthDp.toFloat().dpToPx() - size < px) {
            listState.animateScrollBy(px)
        }
    }
}

/**
 * The bar has a fixed height. The root content fades in and out while there is no active toolbar,
 * and the active toolbar slides up from the bottom edge when present. If an active toolbar is
 * passed with no rows, neither block is visible and the bar shows nothing.
 */
@Composable
fun ToolbarBottomBar(
    rootToolbar: RootToolbar?,
    activeToolbar: ActiveToolToolbar?,
    onUndoClick: (() -> Unit)?,
    onRedoClick: (() -> Unit)?,
    topLevelUndoRedoEnabled: StateFlow<UndoRedoEnabled>,
    modifier: Modifier
) {
    // A StateFlow is collected with its current value as the initial value, so the undo/redo state
    // is correct in the first frame.
    val undoRedoState = topLevelUndoRedoEnabled.collectAsState().value
    Box(
        modifier = modifier
            .height(toolbarHeight)
            .testTag("editor_toolbar"),
        contentAlignment = Alignment.BottomCenter,
    ) {

        // Remembered outside the AnimatedVisibility, whose content leaves composition once it is
        // hidden. This keeps the root row's scroll position while a tool is active.
        val scrollState = rememberScrollState()
        AnimatedVisibility(
            visible = activeToolbar == null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(currentLighthouseColors().backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The undo/redo row appears only when both callbacks are given. Its bottom padding
                // comes from the collected state.
                if (onUndoClick != null && onRedoClick != null) {
                    Row(
                        modifier = Modifier.padding(
                            bottom = undoRedoState.bottomPadding.asDp()
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_undo_24),
                            contentDescription = stringResource(id = R.string.text_input_undo),
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable(
                                    onClick = onUndoClick,
                                    enabled = undoRedoState.undo
                                )
                                .alpha(
                                    if (undoRedoState.undo) 1.0f
                                    else 0.6f
                                )
                        )

                        Image(
                            painter = painterResource(id = R.drawable.ic_redo_24),
                            contentDescription = stringResource(id = R.string.text_input_redo),
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable(
                                    onClick = onRedoClick,
                                    enabled = undoRedoState.redo
                                )
                                .alpha(
                                    if (undoRedoState.redo) 1.0f
                                    else 0.6f
                                )
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(toolbarHeight),
                    contentAlignment = Alignment.Center
                ) {
                    if (rootToolbar != null) {
                        MakeRootRow(rootToolbar, scrollState)
                    }
                }
            }
        }

        // Returning the full height from the offset lambda starts and ends the slide fully below
        // the bar.
        AnimatedVisibility(visible = activeToolbar != null && activeToolbar.rows.isNotEmpty(),
            enter = slideInVertically(animationSpec = tween(easing = LinearOutSlowInEasing)) { it },
            exit = slideOutVertically(animationSpec = tween(easing = FastOutLinearInEasing)) { it }) {

            // Fills the whole bar with the background colour, so the root content fading out
            // underneath is hidden while this slides in.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(currentLighthouseColors().backgroundPrimary)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(toolbarHeight),
                    contentAlignment = Alignment.Center
                ) {
                    // The toolbar passed here becomes null as soon as the exit starts.
                    // MakeActiveToolToolbar keeps drawing its remembered toolbar during the
                    // slide-out.
                    MakeActiveToolToolbar(activeToolbar)
                }
            }
        }

    }

}

/**
 * A composable getter that always returns 106.dp. The same value sizes the bar, the root row's box
 * and the active toolbar's box.
 */
val toolbarHeight: Dp
    @Composable get() = 106.dp

/**
 * Extension on BoxScope so its parts can align to the caller's box. A Lottie overlay can fill the
 * whole box, and a bottom column holds corner controls followed by an optional segmentation bar
 * and second row. Each null trait removes its control. maxRowWidth links the undo/redo row, the
 * sub button and the slider's side insets.
 */
@Composable
fun BoxScope.ToolbarBottomBarOverlay(
    slider: SliderTrait?,
    subButton: SubButtonTrait?,
    undoRedo: UndoRedoTrait?,
    segmentBar: SegmentationBar?,
    secondRowToolbar: SecondRowToolbar?,
    overlayTrait: OverlayTrait?,
    beforeAfterTrait: BeforeAfterTrait?,
    expandTrait: ExpandTrait?,
    intensityLevelTrait: IntensityLevelTrait?,
    reportContentTrait: ReportContentTrait?,
    onBeforeAfterStarted: () -> Unit,
    onBeforeAfterEnded: () -> Unit
) {
    // Null when there is no undo/redo trait. Otherwise the state starts as not visible until the
    // trait's flow emits.
    val undoRedoState = undoRedo?.getUndoRedoEnabled()?.collectAsState(
        initial = UndoRedoEnabled(
            visible = false
        )
    )

    // The overlay is composed only after the flow emits a non-null value, since the initial null
    // skips the whole block.
    overlayTrait?.observeLottieAttributes()?.collectAsState(initial = null)?.value?.let { overlayState ->
        val lottieCompositionResult = rememberLottieComposition(
            spec = overlayState.lottieCompositionSpec
        )

        // The animation state is needed here only to know when playback has finished its
        // iterations.
        val lottieAnimationState = animateLottieCompositionAsState(
            composition = lottieCompositionResult.value,
            iterations = overlayState.lottieIterationCount
        )

        // A null padding value gives zero on every side. Each side is an integer converted with
        // asDp.
        val padding = overlayState.paddingValues
        LottieAnimation(
            composition = lottieCompositionResult.value,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = (padding?.left ?: 0).asDp(),
                    top = (padding?.top ?: 0).asDp(),
                    end = (padding?.right ?: 0).asDp(),
                    bottom = (padding?.bottom ?: 0).asDp()
                )
                .run {
                    // The overlay colour is drawn behind the animation until it reaches its end,
                    // then the background is dropped and only the final frame remains.
                    if (!lottieAnimationState.isAtEnd) {
                        this.background(overlayState.overlayColor)
                    } else {
                        this
                    }
                },
            iterations = overlayState.lottieIterationCount,
            contentScale = ContentScale.FillBounds,
        )
    }


    Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
        // Widest of the undo/redo row and the sub button, used to inset the slider
        val maxRowWidth = remember { mutableStateOf(0) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 10.dp, top = 16.dp)
            ) {
                // The report icon shows only after the flow emits true. onReportContent() is
                // called during composition, and its result is used as the click handler.
                reportContentTrait?.getReportContentVisible()?.collectAsState(initial = false)?.value?.let { visible ->
                    if (visible) {
                        Image(painter = painterResource(id = R.drawable.ic_report_credits_24),
                            contentDescription = stringResource(id = R.string.report_content),
                            modifier = Modifier
                                .clickable(onClick = reportContentTrait.onReportContent())
                                .testTag("reportContent")
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The intensity selector is shown only when there is more than one level. The
                // state starts as the DEFAULT value until the flow emits, and the selector is
                // always enabled.
                intensityLevelTrait?.observeIntensityLevel()?.collectAsState(initial = IntensityLevelTrait.IntensityLevelState.DEFAULT)?.value?.let { trait ->
                    if (trait.intensityCount > 1) {
                        IntensityToolbar(
                            modifier = Modifier,
                            intensityCount = trait.intensityCount,
                            selectedIntensity = trait.selectedIntensity,
                            isLoading = trait.isLoading,
                            isEnabled = true,
                            onIntensityChanged = intensityLevelTrait.intensitySelectionListener
                        )
                    }
                }

                // Two flows drive this control: isExpanded decides whether the component is shown,
                // and getExpandedState switches the button between loading and unselected.
                expandTrait?.let { expand ->
                    val isLoading = expand.getExpandedState().collectAsState(initial = false).value

                    if (expand.isExpanded().collectAsState(initial = false).value) {
                        ExpandComponent(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .testTag("expand"),
                            onClick = expand.onToggleExpand(),
                            buttonState = if (isLoading) {
                                ButtonState.Loading
                            } else {
                                ButtonState.Unselected(true)
                            }
                        )
                    }
                }
            }

            // Each layout pass of this row, and of the sub button, raises maxRowWidth to the
            // larger of its stored value and the measured width in pixels. The value starts at 0
            // and never shrinks.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = undoRedoState?.value?.bottomPadding?.asDp() ?: 0.dp)
                    .onGloballyPositioned { coordinates ->
                        maxRowWidth.value = maxOf(maxRowWidth.value, coordinates.size.width)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val undoRedoStateValue = undoRedoState?.value
                // Fades both icons over 300ms toward 1 when the state says visible and toward 0
                // otherwise.
                val undoAlpha by animateFloatAsState(
                    targetValue = if (undoRedoStateValue?.visible == true) 1.0f else 0.0f,
                    animationSpec = tween(300, easing = LinearEasing)
                )
                // The two alpha modifiers multiply. A visible but disabled undo is drawn at 1.0 ×
                // 0.6 = 0.6, and halfway through a fade at 0.5 × 0.6 = 0.3.
                Image(
                    painter = painterResource(id = R.drawable.ic_undo_24),
                    contentDescription = stringResource(id = R.string.text_input_undo),
                    modifier = Modifier
                        .alpha(
                            undoAlpha
                        )
                        .clickable(
                            enabled = undoRedoStateValue?.undo == true,
                            onClick = { undoRedoState?.value?.onUndoClick?.invoke() }
                        )
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 8.dp)
                        .alpha(
                            if (undoRedoState?.value?.undo == true) 1.0f
                            else 0.6f
                        )
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_redo_24),
                    contentDescription = stringResource(id = R.string.text_input_redo),
                    modifier = Modifier
                        .alpha(
                            undoAlpha
                        )
                        .clickable(
                            enabled = undoRedoState?.value?.redo == true,
                            onClick = { undoRedoState?.value?.onRedoClick?.invoke() }
                        )
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 8.dp)
                        .alpha(
                            if (undoRedoState?.value?.redo == true) 1.0f
                            else 0.6f
                        )
                )
            }

            // Null when there is no slider trait. In that case the slider stays hidden.
            val sliderDragging = slider?.isDragging()?.collectAsState(initial = false)
            androidx.compose.animation.AnimatedVisibility(
                visible = sliderDragging?.value ?: false,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = with(LocalDensity.current) { maxRowWidth.value.toDp() }),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                SliderHolder(slider, sliderDragging)
            }

            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Shown only when the trait's state is enabled, which starts false until the flow
                // emits.
                if (beforeAfterTrait != null) {
                    val beforeAfterState by beforeAfterTrait.getStateFlow()
                        .collectAsState(initial = BeforeAfterState(false, null))
                    if (beforeAfterState.enabled) {
                        // Each phase always reports true or false to the comparison callback. The
                        // caller's start and end callbacks run only if isBeforeAfterEnabled() is
                        // true at that moment.
                        BeforeAfterButton(
                            onBeforeAfterStarted = {
                                beforeAfterTrait.getOnComparisonChanged()?.invoke(true)
                                if (beforeAfterTrait.isBeforeAfterEnabled()) {
                                    onBeforeAfterStarted()
                                }
                            },
                            onBeforeAfterEnded = {
                                beforeAfterTrait.getOnComparisonChanged()?.invoke(false)
                                if (beforeAfterTrait.isBeforeAfterEnabled()) {
                                    onBeforeAfterEnded()
                                }
                            },
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(bottom = beforeAfterState.bottomPadding?.asDp() ?: 0.dp),
                        )
                    }
                }

                // The icon, description and test tag come from the trait. A click calls the
                // trait's handler when there is one, and the icon's measured width feeds
                // maxRowWidth.
                subButton?.let { subButtonTrait ->
                    Image(painter = painterResource(id = subButtonTrait.getIconRes()),
                        contentDescription = stringResource(id = subButtonTrait.getTitleRes()),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .testTag(subButtonTrait.getLabel())
                            .clickable {
                                subButtonTrait.getOnClick()?.invoke()
                            }
                            .onGloballyPositioned { coordinates ->
                                maxRowWidth.value = maxOf(maxRowWidth.value, coordinates.size.width)
                            }

                    )

                }
            }
        }

        // Keeps the last segmentation bar so it is still drawn while it fades out
        val hasSegmentBar = segmentBar != null
        val lastSegmentBar = remember { mutableStateOf(segmentBar) }
        if (hasSegmentBar) {
            lastSegmentBar.value = segmentBar
        }
        // Collects the remembered bar's item flow, starting with an empty list. When a new bar
        // replaces the old one, collection moves to the new flow.
        val pillsState = lastSegmentBar.value?.items?.collectAsState(initial = emptyList())
        AnimatedVisibility(
            visible = hasSegmentBar,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Guards against drawing before any bar has been seen.
            if (pillsState != null && lastSegmentBar.value != null) {
                Column(
                    modifier = Modifier
                        .background(currentLighthouseColors().backgroundPrimary, RectangleShape)
                        .systemGestureExclusion()
                ) {
                    Row(modifier = Modifier.padding(vertical = 12.dp)) {
                        // Wraps the pills in a one-row, one-group toolbar with no separator, so
                        // they reuse the grouped lazy-row drawing, including its one-time scroll
                        // to the selected item.
                        MakeActiveToolToolbar(
                            ActiveToolToolbar(
                                rows = listOf(
                                    ToolRow.Grouped(
                                        groups = listOf(
                                            ToolGroup(
                                                toolbarItems = pillsState.value
                                            )
                                        ),
                                        separatorType = ToolRow.Grouped.SeparatorType.NONE
                                    )
                                )
                            )
                        )
                    }
                    // A 1dp divider in the shared divider colour is drawn under the pills.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppColor.dividerColor)
                    )
                }
            }
        }

        // Keeps the last second row so it is still drawn while it fades out
        val hasSecondRow = secondRowToolbar != null
        val lastSecondRow = remember { mutableStateOf(secondRowToolbar) }
        if (hasSecondRow) {
            lastSecondRow.value = secondRowToolbar
        }
        // Unlike the pills, these items are a plain list read directly from the remembered
        // toolbar.
        val secondRowItems = lastSecondRow.value?.items
        AnimatedVisibility(
            visible = hasSecondRow,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // An empty or missing item list draws nothing inside the fade, even while the row is
            // marked visible.
            if (!secondRowItems.isNullOrEmpty() && lastSecondRow.value != null) {
                Column(
                    modifier = Modifier
                        .background(currentLighthouseColors().backgroundPrimary, RectangleShape)
                        .systemGestureExclusion()
                ) {
                    Row(modifier = Modifier.padding(vertical = 12.dp)) {
                        // Uses the same one-group wrapping as the segmentation bar, so both rows
                        // look and scroll alike.
                        MakeActiveToolToolbar(
                            ActiveToolToolbar(
                                rows = listOf(
                                    ToolRow.Grouped(
                                        groups = listOf(
                                            ToolGroup(
                                                toolbarItems = secondRowItems
                                            )
                                        ),
                                        separatorType = ToolRow.Grouped.SeparatorType.NONE
                                    )
                                )
                            )
                        )
                    }
                    // A 1dp divider is drawn under the second row as well.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppColor.dividerColor)
                    )
                }
            }
        }
    }

}
