/*
 * Renders the text-to-image results screen: an action bar over a grid of generated images, a
 * footer "create again" button, a modal bottom sheet of actions for a tapped image, a
 * report-content dialog and an optional alert dialog. TextToImageResultsCompose owns the sheet
 * state, a coroutine scope and the grid scroll state, and hands state holders and callbacks down
 * to the grid, BottomSheet, CreateAgain and HandleDialog. Tapping an image reports its index
 * through onImageClick and then opens the sheet, which shows whatever state.value.selectedImage
 * holds. The caller's State objects carry results, dialog and report data, and user actions go
 * back out as callbacks.
 */
package com.dravelin.text2image.ui.results

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

import com.dravelin.featureReportContent.ui.ReportContentDialog
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.imageResultsUi.ImageResultsGrid
import com.dravelin.libUiComponents.imageResultsUi.ResultsUiState
import com.dravelin.libUiComponents.imageResultsUi.SingleResultUiState
import com.dravelin.text2image.R
import com.dravelin.text2image.ui.T2iActionBar
import com.dravelin.text2image.ui.results.DialogUiState

@Composable
fun HandleDialog(state: State<DialogUiState?>) {
    // Reading state.value here makes this composable recompose when the dialog state changes; a
    // null value draws no dialog at all.
    val state2 = state.value
    if (state2 != null) {
        // Keyed on state2, so each new DialogUiState object starts with a fresh flag set to true,
        // while recompositions with the same object keep whatever value the flag already holds.
        val showDialog = remember(state2) {
            mutableStateOf(true)
        }
        // listOfNotNull drops a button whose text resource is null, so the dialog can have zero,
        // one or two buttons, confirm always before dismiss.
        PLAlertDialog(
            title = stringResource(id = state2.titleRes),
            content = stringResource(id = state2.messageRes),
            buttons = listOfNotNull(
                state2.confirmTextRes?.let {
                    PLAlertButton(
                        label = stringResource(id = it),
                        style = PLAlertButtonStyle.CONFIRM,
                        true,
                    ) {
                        // Only the stored action runs; this code does not itself clear dialogState
                        // or reset the visible flag.
                        state2.confirmButtonAction.invoke()
                    }
                },
                state2.dismissTextRes?.let {
                    PLAlertButton(
                        label = stringResource(id = it),
                        style = PLAlertButtonStyle.DISMISS,
                        true,
                    ) {
                        state2.dismissButtonAction.invoke()
                    }
                }
            ),
            dismissOnClick = false,
            visibleState = showDialog
        )
    }
}

/**
 * In the preview defaults the grid shows four Loading placeholders with no selected image;
 * reportContent has no default and must always be passed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
fun TextToImageResultsCompose(
    state: State<ResultsUiState> = mutableStateOf(
        ResultsUiState(
            listOf(
                SingleResultUiState.Loading,
                SingleResultUiState.Loading,
                SingleResultUiState.Loading,
                SingleResultUiState.Loading
            ), null
        )
    ),
    dialogState: State<DialogUiState?> = mutableStateOf(null),
    onImageClick: (Int) -> Unit = {},
    onPageSelected: (Int) -> Unit = {},
    onReportContent: () -> Unit = {},
    onBottomSheetCreateAgain: () -> Unit = {},
    reportContent: State<ReportContentModel>,
    onUseImage: () -> Unit = {},
    onReportSubmit: () -> Unit = {},
    onReportDismiss: () -> Unit = {},
    onReportFailure: () -> Unit = {},
    onReportRetry: () -> Unit = {},
    prompt: String = "City on a floating island in the sky over the jungle, cartoon, " +
            "illustration, highly detailed, Jane Doe",
    actionBarItem: ActionBarItem? = null,
    onBackClick: () -> Unit = {},
    onCreateAgain: () -> Unit = { },
) {
    // skipHalfExpanded makes show() go straight from hidden to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    // Back presses are intercepted only while the sheet is visible, and then they close the sheet
    // instead of leaving the screen.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        // hide() suspends while the sheet animates, so it needs a coroutine rather than a direct
        // call.
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    // Hoisted to this level so the create-again handler below can scroll the same grid the results
    // use.
    val gridState = rememberLazyGridState()

    // Always composed; what it shows is decided from reportContent.value inside
    // ReportContentDialog.
    ReportContentDialog(
        reportContent.value,
        onReportSubmit,
        onReportDismiss,
        onReportFailure,
        onReportRetry
    )

    // The sheet content re-reads selectedImage on every composition, so it follows whatever the
    // caller stores after onImageClick.
    ModalBottomSheetLayout(
        sheetContent = { BottomSheet(state.value.selectedImage, onReportContent, onBottomSheetCreateAgain, onUseImage) },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = AppColor.borderColor,
        scrimColor = AppColor.placeholderTextColor
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)) {
            // weight(1f) gives the action bar and grid all the height left after the fixed 88dp
            // CreateAgain row.
            Column(modifier = Modifier
                .background(Color.Transparent)
                .weight(1f)) {
                T2iActionBar(actionBarItem, onBackClick)
                (ImageResultsGrid
                    .ResultsGrid(
                        state,
                        R.string.result_image_description,
                        { index, _ ->
                            onImageClick(index)
                            // onImageClick is called synchronously before this launch, so the
                            // caller gets the index before the sheet starts showing.
                            coroutineScope.launch {
                                modalBottomSheetState.show()
                            }
                        },
                        onPageSelected,
                        prompt,
                        gridState
                    ))
            }

            CreateAgain(state) {
                // Captured before onCreateAgain runs. With four results currentSize is 4, and if
                // the caller appends a new batch, index 4 is its first item, which the grid then
                // scrolls to.
                val currentSize = state.value.resultStates.size
                onCreateAgain()
                coroutineScope.launch { gridState.scrollToItem(currentSize) }
            }
        }
    }
    // Composed after the sheet layout, so its dialog is the last element this screen emits.
    HandleDialog(state = dialogState)
}

/**
 * Action sheet for one successful result: a preview of the image and three buttons for use, create
 * again and report.
 */
@Composable
fun BottomSheet(
    success: SingleResultUiState.Success? = null,
    onReportContent: () -> Unit = {},
    onCreateAgain: () -> Unit = {},
    onUseImage: () -> Unit = {},
) {
    // With no selected result only a 1dp Box is emitted, so the sheet still has minimal content to
    // measure.
    if (success != null) {
        Column(
            modifier = Modifier
        .fillMaxWidth()
        .background(
            color = AppColor.borderColor,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        )
            .testTag("BottomSheet")){
            Divider(
                Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, bottom = 16.dp),
                color = AppColor.onBrandColor.copy(alpha = 0.12f),
                thickness = 4.dp
            )

            Card(
                modifier = Modifier
                    .size(328.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 24.dp),
                shape = RoundedCornerShape(16.dp),
                elevation = 16.dp
            ) {
                // Requires success.image to be non-null; a null image throws here. The bitmap is
                // cropped to fill the 328dp card.
                Image(BitmapPainter(success.image!!.asImageBitmap()), null,
                    contentScale = ContentScale.Crop)
            }
                LargeLozengeButton(
                    text = stringResource(id = R.string.use),
                    onClick = onUseImage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
                        .align(Alignment.CenterHorizontally)
                        .testTag("ReportContent"),
                    startIconRes = R.drawable.ic_done,
                    style = LargeLozengeButtonStyle.SecondaryDay)

                // Wired to onBottomSheetCreateAgain, so unlike the footer button it neither
                // scrolls the grid nor hides the sheet here.
                LargeLozengeButton(
                    text = stringResource(id = R.string.create_again_bottom_sheet),
                    onClick = onCreateAgain,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    startIconRes = R.drawable.ic_magic,
                    style = LargeLozengeButtonStyle.SecondaryDay)

                // Taller than the other two buttons (68dp against 56dp) because its bottom padding
                // is 20dp instead of 8dp.
                LargeLozengeButton(
                    text = stringResource(id = R.string.report_content),
                    onClick = onReportContent,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(68.dp)
                        .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    startIconRes = R.drawable.ic_flag,
                    style = LargeLozengeButtonStyle.PrimaryWhite)
        }
    } else {
        Box(modifier = Modifier.size(1.dp))
    }
}

/**
 * Fixed 88dp footer holding a single full-width button that restarts generation.
 */
@Composable
fun CreateAgain(state: State<ResultsUiState>, onCreateAgain: () -> Unit = { }) {
    Column(modifier = Modifier
        .background(Color.Transparent)
        .fillMaxWidth()
        .height(88.dp)){
        // Enabled only when no result is Loading: the preview's four Loading entries disable it,
        // while an empty list enables it because none() is true for an empty list.
        LargeLozengeButton(
            text = stringResource(id = R.string.create_again),
            onClick = onCreateAgain,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = 20.dp, horizontal = 12.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("CreateAgain"),
            startIconRes = null,
            enabled = state.value.resultStates.none { it is SingleResultUiState.Loading },
            style = LargeLozengeButtonStyle.PrimaryWhite,
        )
    }
}
