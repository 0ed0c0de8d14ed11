/*
 * Shows a dialog or spinner for the save-share flow based on the current SaveShareUiModel. An
 * error opens an alert built from the error's string resources and click handler, loading shows a
 * spinner, and every other state shows nothing.
 */
package com.dravelin.export.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog

/**
 * Alert Save-Share flow events such as error and loading project export
 */
@Composable
fun SaveShareDialog(uISaveShareUiModelState: State<SaveShareUiModel>) {
    when (val state = uISaveShareUiModelState.value) {
        is SaveShareUiModel.Error -> {
            val errorMessage = state.errorMessage
            // Keyed on errorMessage, so a different error reopens the dialog, while the same one
            // keeps its visibility state across recompositions.
            val isDialogShown = remember(errorMessage) { mutableStateOf(true) }
            PLAlertDialog(
                title = stringResource(errorMessage.title),
                content = stringResource(errorMessage.message),
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(errorMessage.buttonText),
                        style = PLAlertButtonStyle.CONFIRM,
                        autoDismiss = true,
                        onClick = errorMessage.onClick
                    )
                ),
                visibleState = isDialogShown
            )
        }
        // None and any unmatched subtype render nothing, so moving away from Error or Loading
        // removes the dialog or spinner from composition.
        SaveShareUiModel.None -> {}
        SaveShareUiModel.Loading -> {
            LoadingSpinner()
        }
        else -> {}
    }
}
