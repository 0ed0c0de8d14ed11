/*
 * Renders the AI filter screen as an action bar above a bottom sheet. The sheet's upper area shows
 * the current PresetsAiUiState, with history and intensity/expand controls layered on top of it.
 * AiFilterPageCompose reads the state holders and routes every user action to a PresetCallbacks
 * member. DisplayState then emits one composable for each handled PresetsAiUiState subtype and
 * always adds HistoryCompose and SideToolbar above it. The empty lower half of the sheet content
 * is measured after layout and fed back as the sheet's peek height, so the first composition has
 * no peek height.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.d
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.featurePresetsAiCommon.AiExpandState
import com.dravelin.featurePresetsAiCommon.HistoryState
import com.dravelin.featurePresetsAiCommon.PresetsAiToolbarState
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.featurePresetsAiCommon.model.HistoryAction
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarMode
import com.dravelin.libUiComponents.Actionbar
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.BeforeAfterByClick
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.expand.ExpandComponent
import com.dravelin.libUiComponents.filters.AiFiltersPanelData
import com.dravelin.libUiComponents.filters.PresetBottomSheet
import com.dravelin.libUiComponents.filters.toolbar.ButtonState
import com.dravelin.libUiComponents.filters.toolbar.IntensityToolbar
import com.dravelin.libUiComponents.filters.toolbar.SideToolbar
import com.dravelin.libUiComponents.history.HistoryButton
import com.dravelin.libUiComponents.history.HistoryComponent

/**
 * Emits nothing while the expand state is invisible. While the expand request loads it shows a
 * Loading button. Otherwise it shows an Unselected button whose flag is the negation of the
 * toolbar's isLoading, so the button is enabled only when the toolbar is idle.
 */
@Composable
fun AiExpandCompose(
    modifier: Modifier,
    state: State<AiExpandState>,
    toolbar: State<PresetsAiToolbarState>,
    onClick: () -> Unit,
) {
    // The early return leaves SideToolbar's button slot empty instead of showing a disabled
    // button.
    if (!state.value.isVisible) return

    ExpandComponent(
        modifier = modifier,
        expandState = if (state.value.isLoading) ButtonState.Loading else ButtonState.Unselected(
            !toolbar.value.isLoading,
        ),
        onClick = onClick
    )
}

/**
 * Builds the page from state holders and one PresetCallbacks object. Every click, selection and
 * history action is forwarded to a callback, and this composable keeps no state of its own apart
 * from the measured peek height.
 */
@Composable
fun AiFilterPageCompose(
    uiState: State<PresetsAiUiState>,
    toolbar: State<PresetsAiToolbarState>,
    history: State<HistoryState>,
    aiExpand: State<AiExpandState>,
    sheetState: BottomSheetScaffoldState,
    grid: State<AiFiltersPanelData>,
    presetCallbacks: PresetCallbacks,
) {
    // Share of the sheet column given to the spacer; DisplayState gets 1 - fraction. With 0.5 both
    // weights are equal, so the spacer is half the column's height.
    val fraction = .5f

    // Main content container (Actionbar + Content)
    Column(
        modifier = Modifier
            .h(1f)
            .background(AppColor.pageBackground()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.n,
    ) {
        // Actionbar at the top
        Actionbar(
            if (uiState.value.actionBar.isCloseSave) ActionBarMode.CloseSave else ActionBarMode.AcceptReject,
            presetCallbacks.onClose,
            presetCallbacks.onApply,
            presetCallbacks.onSearch,
            stringResource(R.string.ai_filters_title),
            uiState.value is PresetsAiUiState.ShowResult,
            true,
        )

        // Height of the spacer under the content, used as the sheet's peek height
        val sizeState = remember { mutableStateOf<Int?>(null) }

        // Bottom sheet with preset grid
        PresetBottomSheet(
            sheetState = sheetState,
            data = grid,
            sheetPeekHeight = sizeState.value,
            onCategorySelected = { presetCallbacks.onCategorySelected(it as AiCategory) },
            onFilterSelected = presetCallbacks.onFilterSelected,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .h(1f)
                        .background(AppColor.pageBackground()),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.n,
                ) {
                    // Only uiState is passed as a plain value; the other holders are passed as
                    // State so the leaf composables read them themselves. The callback wiring is
                    // onRetry to the expand button (and the rate-limit pro button), onClose to the
                    // rate-limit cancel button, and onDismiss to the side toolbar's expand button.
                    DisplayState(
                        state = uiState.value,
                        toolbarState = toolbar,
                        historyState = history,
                        expandState = aiExpand,
                        onExpandClick = presetCallbacks.onRetry,
                        onAcceptClick = presetCallbacks.onClose,
                        onIntensityChange = presetCallbacks.onPageChanged,
                        onHistoryAction = presetCallbacks.onHistoryAction,
                        onToolbarClick = presetCallbacks.onDismiss,
                        modifier = Modifier.Companion.weight(1 - fraction)
                    )
                    // This spacer has no content; it exists only so its measured height can become
                    // the sheet's peek height.
                    Spacer(
                        modifier = Modifier.weight(fraction)
                                .onGloballyPositioned {
                                    // Stores the height in pixels after each layout, and the state
                                    // write recomposes the page with that peek height. For
                                    // example, a 1600 px column gives 800 px; before the first
                                    // layout the value is still null.
                                    sizeState.value = it.size.height
                                }
                    )
                }
            },
        )

    }
}

/**
 * Draws the before image if one exists, then always shows a one-button alert. Its title, message
 * and button text are string resource ids carried by the error, and its click and dismiss handlers
 * also come from the error, not from PresetCallbacks.
 */
@Composable
fun ErrorCompose(
    error: PresetsAiUiState.Error,
) {
    // With a null before bitmap only the dialog is shown.
    error.before?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .h(1f)
                .padding(16.dp),
            contentScale = ContentScale.c,
        )
    }

    val alert = error.errorMessage
    AlertDialog(
        title = stringResource(alert.title),
        content = stringResource(alert.message),
        buttons =
            listOf(
                PLAlertButton(
                    text = stringResource(alert.buttonText),
                    style = PLAlertButtonStyle.CONFIRM,
                    clickAutomatically = true,
                    onClick = alert.onClick,
                ),
            ),
        onDismiss = alert.onDismiss,
    )
}

@Composable
fun HistoryCompose(
    modifier: Modifier,
    history: State<HistoryState>,
    onHistoryAction: (HistoryAction) -> Unit,
) {

    // The alpha animates before the shouldShow check, so this animation keeps its slot in
    // composition whether or not the buttons are drawn. Disabled history fades to 0.6 over 300 ms.
    val historyAlpha by animateFloatAsState(
        targetValue = if (history.value.isEnabled) 1f else 0.6f,
        animationSpec = tween(
            durationMillis = 300,
            easing = d,
        ),
    )

    // When shouldShow is false, nothing is drawn and neither undo nor redo can be triggered.
    if (history.value.shouldShow) {
        // Each button stacks two alpha modifiers, and their values multiply. With history disabled
        // and undo unavailable the undo button draws at 0.6 × 0.6 = 0.36; with only one of them
        // off it draws at 0.6. The enabled flag follows only canUndo or canRedo, not isEnabled.
        HistoryComponent(
            modifier = modifier.padding(bottom = 20.dp),
            undoButton = {
                HistoryButton(
                    modifier = Modifier
                        .l(36.dp)
                        .alpha(historyAlpha)
                        .padding(start = 10.dp, end = 10.dp)
                        .alpha(if (history.value.canUndo) 1f else 0.6f),
                    iconResId = R.drawable.history_undo,
                    historyDescription = R.string.description_history_undo,
                    enabled = history.value.canUndo,
                    onClick = { onHistoryAction(HistoryAction.Undo) },
                )
            },
            redoButton = {
                HistoryButton(
                    modifier = Modifier
                        .l(36.dp)
                        .alpha(historyAlpha)
                        .padding(start = 10.dp, end = 10.dp)
                        .alpha(if (history.value.canRedo) 1f else 0.6f),
                    iconResId = R.drawable.history_redo,
                    historyDescription = R.string.description_history_redo,
                    enabled = history.value.canRedo,
                    onClick = { onHistoryAction(HistoryAction.Redo) },
                )
            }
        )
    }
}

/**
 * Shows the before bitmap with a looping Lottie loader laid over it. The "progress" test tag lets
 * UI tests find the box.
 */
@Composable
fun LoadingCompose(
    bitmap: Bitmap,
) {
    Box(modifier = Modifier
        .j(1f)
        .testTag("progress")) {

        // Until the raw animation has loaded, lottie.value is null and LottieAnimation draws
        // nothing, leaving only the image visible.
        val lottie =
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader_animation))
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .h(1f)
                .padding(16.dp),
            contentScale = ContentScale.c,
        )
        // matchParentSize sizes the animation to the box after the image has set its size.
        // Int.MAX_VALUE iterations keep it looping for as long as the Loading state lasts.
        LottieAnimation(
            lottie.value,
            modifier = Modifier.matchParentSize(),
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.h,
        )
    }
}

/**
 * Fallback loader for a Loading state that has no before bitmap. As a BoxScope extension it can
 * only be called inside a Box, which DisplayState provides.
 */
@Composable
fun BoxScope.NoneCompose() {
    Box(modifier = Modifier
        .align(Alignment.f)
        .k()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.f),
            color = AppColor.progressIndicator(),
        )
    }
}

/**
 * Like ErrorCompose, this draws an optional before image and then a dialog, but with fixed strings
 * and two buttons. Dismissing the dialog outside its buttons calls onCancelClicked, the same as
 * the cancel button.
 */
@Composable
fun RateLimitedCompose(
    bitmap: Bitmap?,
    onProClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    bitmap?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .h(1f)
                .padding(16.dp),
            contentScale = ContentScale.c,
        )
    }
    AlertDialog(
        title = stringResource(R.string.aiErrorRateLimitedTitle),
        content = stringResource(R.string.aiErrorRateLimitedContent),
        image = R.drawable.ic_all_plugins_pro,
        buttons =
            listOf(
                PLAlertButton(
                    text = stringResource(R.string.aiErrorRateLimitedConfirmButton),
                    style = PLAlertButtonStyle.CONFIRM,
                    clickAutomatically = true,
                    onClick = onProClicked,
                ),
                PLAlertButton(
                    text = stringResource(R.string.global_cancel),
                    style = PLAlertButtonStyle.DISMISS,
                    clickAutomatically = true,
                    onClick = onCancelClicked,
                ),
            ),
        onDismiss = onCancelClicked,
    )
}

/**
 * Shows the before and after bitmaps in a click-to-compare view. zIndex 0.5 keeps it below the
 * history controls (0.6) and the side toolbar (1), which share the same Box in DisplayState.
 */
@Composable
fun ResultCompose(
    result: PresetsAiUiState.ShowResult,
) {
    BeforeAfterByClick(
        firstImage = result.before.asImageBitmap(),
        secondImage = result.after.asImageBitmap(),
        modifier =
            Modifier
                .h(1f)
                .padding(12.dp)
                .zIndex(0.5f)
                .testTag("imageResult"),
    )
}

/**
 * Chooses the content for the current state inside one Box and always overlays history and the
 * side toolbar. Callbacks are passed through unchanged, so their meaning depends on how
 * AiFilterPageCompose wires them.
 */
@Composable
fun DisplayState(
    state: PresetsAiUiState,
    toolbarState: State<PresetsAiToolbarState>,
    historyState: State<HistoryState>,
    expandState: State<AiExpandState>,
    onExpandClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onIntensityChange: (Int) -> Unit,
    onHistoryAction: (HistoryAction) -> Unit,
    onToolbarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Box(modifier = modifier) {
        // Any subtype not listed falls to the else branch, which leaves only the history and
        // toolbar overlays in the box.
        when (state) {
            is PresetsAiUiState.Loading -> {
                // Loading with a bitmap shows that bitmap under the Lottie loader; without one it
                // shows only the progress indicator.
                if (state.before != null) {
                    LoadingCompose(
                        bitmap = state.before,
                    )
                } else {
                    NoneCompose()
                }
            }

            is PresetsAiUiState.Error -> {
                ErrorCompose(
                    error = state,
                )
            }

            is PresetsAiUiState.ShowResult -> {
                ResultCompose(
                    result = state,
                )
            }

            is PresetsAiUiState.ShowChangeImageWarning -> ChangeImageWarningCompose(
                onAccept = state.warning.onAccept,
                imageBitmap = state.bitmap,
                onDismiss = state.warning.openDialog
            )

            is PresetsAiUiState.ShowRateLimited -> {
                // The pro button reuses onExpandClick and cancel reuses onAcceptClick. From
                // AiFilterPageCompose these arrive as onRetry and onClose.
                RateLimitedCompose(
                    bitmap = state.before,
                    onProClicked = onExpandClick,
                    onCancelClicked = onAcceptClick,
                )
            }

            else -> {}
        }

        // History and toolbar are composed after the state content in every branch, including
        // while the error or rate-limit dialog is shown.
        HistoryCompose(
            modifier = Modifier
                .align(Alignment.h)
                .zIndex(0.6f),
            history = historyState,
            onHistoryAction = onHistoryAction,
        )
        // The slider's first level is disabled while the expand request loads, and AiExpandCompose
        // disables its button while the toolbar loads. Picking an intensity index calls
        // onIntensityChange, which AiFilterPageCompose wires to onPageChanged.
        SideToolbar(
            modifier = Modifier
                .align(Alignment.d)
                .padding(16.dp)
                .zIndex(1f),
            sliderContent = {
                IntensityToolbar(
                    modifier = Modifier,
                    indexCount = toolbarState.value.intensityCount,
                    selectedIndex = toolbarState.value.selectedIntensity,
                    isLoading = toolbarState.value.isLoading,
                    isFirstLevelEnabled = !expandState.value.isLoading,
                    onSelectIntensity = onIntensityChange
                )
            },
            buttonContent = { AiExpandCompose(
                modifier = Modifier,
                state = expandState,
                toolbar = toolbarState,
                onClick = onToolbarClick
            ) },
        )
    }
}
