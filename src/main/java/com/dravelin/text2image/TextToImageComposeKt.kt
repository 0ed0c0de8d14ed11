/*
 * Builds the text-to-image screen from state holders and callbacks supplied by the caller, without
 * creating any state of its own. It emits, in order: a top-aligned box holding an optional error
 * alert, the results area and the action bar; a full-size box with the prompt view; a full-size
 * box with the upscale loading overlay; and finally the dialogs driven by dialogsModel. Reading
 * errorState.value, actionBarModel.value and upscaleLoadingState.value here makes this function
 * recompose when they change, while the other State objects are handed down whole so the child
 * views read them. User actions leave only through the lambda parameters.
 */
package com.dravelin.text2image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.text2image.actionbar.ActionBarUiModel
import com.dravelin.text2image.actionbar.ActionBarView
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.data.Tab
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.network.TextToImageFeature
import com.dravelin.text2image.prompt.PromptUiModel
import com.dravelin.text2image.prompt.PromptView
import com.dravelin.text2image.results.ResultUiModel
import com.dravelin.text2image.results.ResultsUiModel
import com.dravelin.text2image.results.ResultsView
import com.dravelin.text2image.results.UpscaleLoading
import com.dravelin.text2image.state.TextToImageError
import com.dravelin.text2image.style.StylesUiModel
import com.dravelin.text2image.ui.TextToImageDialogs

/**
 * Every callback is forwarded unchanged to a child view or alert button, so the handling of each
 * action lives with the caller that supplies the lambda.
 */
@Composable
fun TextToImageView(
    heightPx: Int,
    isPromptEnabled: Boolean,
    promptModel: State<PromptUiModel>,
    resultsModel: State<ResultsUiModel>,
    actionBarModel: State<ActionBarUiModel>,
    dialogsModel: State<TextToImageDialogEvent>,
    onHomeClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDismissMoreMenu: () -> Unit,
    onSaveClick: () -> Unit,
    onEditClick: () -> Unit,
    onReportClick: () -> Unit,
    onGenerate: () -> Unit,
    onPromptChanged: (String) -> Unit,
    onTabSelected: (Tab) -> Unit,
    onAddFacesClick: () -> Unit,
    onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
    onAspectSelected: (AspectRatio) -> Unit,
    onResultSelected: (ResultUiModel) -> Unit,
    onCanvasClick: () -> Unit,
    onOpenSubscribe: () -> Unit,
    onDismissRateLimit: () -> Unit,
    onDiscardResults: () -> Unit,
    onKeepEditing: () -> Unit,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onCloseReportContent: () -> Unit,
    onStyleCategorySelected: (StylesUiModel.CategoryTab) -> Unit,
    onStyleSelected: (StylesUiModel.StyleCell) -> Unit,
    errorState: State<TextToImageError>,
    onDismiss: () -> Unit,
    upscaleLoadingState: State<Boolean>,
    onUpscaleClick: () -> Unit,
    onUpscaleCancelClick: () -> Unit,
    onVariationsButton: () -> Unit,
    onTryAgain: (feature: TextToImageFeature) -> Unit
) {
    // With unbounded set to true, the box measures its content at full height even past the
    // incoming maximum height, placing it from the top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top, unbounded = true)
    ) {
        // Only TextToImageError.Error shows the alert; every other error value composes nothing
        // here.
        when (val value = errorState.value) {
            is TextToImageError.Error -> {
                // Labels are resolved here because stringResource needs a composable context and
                // cannot be called inside the button click lambdas.
                val actionButtonText = stringResource(id = R.string.alert_btn_try_again)
                val dismissButtonText = stringResource(id = R.string.alert_btn_cancel)

                // A description of 0 is not a valid resource id, so it yields empty content
                // instead of a lookup. The retry button passes value.feature so the caller knows
                // which request to repeat. The cancel button and dismissing the dialog itself both
                // call onDismiss.
                PLAlertDialog(
                    title = stringResource(id = value.title),
                    content =
                    if (value.description == 0) "" else stringResource(value.description),
                    buttons = listOf(
                        PLAlertButton(
                            actionButtonText,
                            PLAlertButtonStyle.CONFIRM,
                            true
                        ) { onTryAgain(value.feature) },
                        PLAlertButton(
                            dismissButtonText, PLAlertButtonStyle.DISMISS,
                            false, onDismiss
                        ),
                    ),
                    onDismiss = onDismiss
                )
            }
            else -> {}
        }
        // The results are pushed down by UiSizes.ButtonSize dp, while the action bar below sits at
        // the same TopCenter spot with no padding. heightPx is given in pixels, not dp.
        ResultsView(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = UiSizes.ButtonSize.dp),
            heightPx = heightPx,
            model = resultsModel,
            onResultSelected = onResultSelected,
            onCanvasClick = onCanvasClick,
            onUpscaleClick = onUpscaleClick,
            onVariationsClick = onVariationsButton
        )
        // Declared after the results inside the same Box, so the action bar is drawn over them
        // wherever the two overlap.
        ActionBarView(
            modifier = Modifier
                .align(Alignment.TopCenter),
            model = actionBarModel.value,
            onHomeClick = onHomeClick,
            onMenuClick = onMenuClick,
            onDismissMoreMenu = onDismissMoreMenu,
            onSaveClick = onSaveClick,
            onEditClick = onEditClick,
            onReportClick = onReportClick
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The prompt takes focus on first display only when isPromptEnabled is true.
        PromptView(
            model = promptModel,
            focusOnStart = isPromptEnabled,
            onGenerate = onGenerate,
            onPromptChanged = onPromptChanged,
            onTabSelected = onTabSelected,
            onAddFacesClick = onAddFacesClick,
            onFaceSelected = onFaceSelected,
            onAspectSelected = onAspectSelected,
            onStyleCategorySelected = onStyleCategorySelected,
            onStyleSelected = onStyleSelected
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The overlay shows only while upscaleLoadingState holds true; its cancel action goes to
        // onUpscaleCancelClick.
        UpscaleLoading(
            visible = upscaleLoadingState.value,
            onCancelUpscaleClick = onUpscaleCancelClick
        )
    }
    // dialogsModel is passed as a State, so the dialogs read the current event themselves and this
    // function does not recompose for it.
    TextToImageDialogs(
        model = dialogsModel,
        onOpenSubscribe = onOpenSubscribe,
        onDismissRateLimit = onDismissRateLimit,
        onDiscardResults = onDiscardResults,
        onKeepEditing = onKeepEditing,
        onOffensiveContent = onOffensiveContent,
        onLowQuality = onLowQuality,
        onOtherFeedback = onOtherFeedback,
        onCloseReportContent = onCloseReportContent
    )
}
