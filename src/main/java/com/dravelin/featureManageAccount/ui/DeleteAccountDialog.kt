/*
 * Shows the account-deletion flow as UI driven by one observed state value: nothing, a
 * confirmation dialog, a progress spinner, or an error dialog. The caller owns that state and the
 * callbacks. Confirming the deletion calls onAccept, and confirming the network-error dialog calls
 * tryAgain. Only the confirmation dialog receives the caller's show flag as visibleState; the
 * error dialogs are given no such flag.
 */
package com.dravelin.featureManageAccount.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dravelin.featureManageAccount.R
import com.dravelin.featureManageAccount.ui.data.DeleteStateModel
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle

/**
 * The function reads state.value during composition, so each change to the State recomposes it and
 * switches which branch is drawn.
 */
@Composable
fun DeleteAccountDialog(
    state: State<DeleteStateModel>,
    onAccept: () -> Unit,
    show: MutableState<Boolean>,
    tryAgain: () -> Unit
) {
    // Binding the value lets the GenericError branch read its title and content resource ids after
    // the smart cast.
    when (val value = state.value) {
        // None emits no UI at all, so nothing is drawn while no deletion step is active.
        DeleteStateModel.None.INSTANCE -> {}
        DeleteStateModel.ShowDialog.INSTANCE -> {
            // Both buttons pass autoDismiss = true. Cancel has an empty onClick, so unlike confirm
            // it triggers no action, while confirm also calls onAccept.
            PLAlertDialog(
                title = stringResource(id = R.string.delete_account_dialog_title),
                content = stringResource(id = R.string.delete_account_dialog_message),
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(id = R.string.delete_account_dialog_confirm_button),
                        style = PLAlertButtonStyle.CONFIRM,
                        autoDismiss = true,
                        onClick = { onAccept() }
                    ),
                    PLAlertButton(
                        label = stringResource(id = R.string.action_cancel),
                        style = PLAlertButtonStyle.DISMISS,
                        autoDismiss = true,
                        onClick = {}
                    )
                ),
                dismissOnClick = true,
                visibleState = show
            )
        }

        DeleteStateModel.Loading.INSTANCE -> {
            // The Box fills the available width, so the Center-aligned spinner sits horizontally
            // centered rather than at the start edge.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        is DeleteStateModel.GenericError -> {
            // The text comes from resource ids carried by the GenericError value, so each error
            // can supply its own title and message. The only button is cancel, so this dialog
            // offers no retry.
            PLAlertDialog(
                title = stringResource(id = value.title),
                content = stringResource(id = value.content),
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(id = R.string.action_cancel),
                        style = PLAlertButtonStyle.DISMISS,
                        autoDismiss = true,
                        onClick = {}
                    )
                ),
                dismissOnClick = true
            )
        }

        is DeleteStateModel.NetworkError -> {
            // Unlike the generic error, the confirm button runs tryAgain, so pressing it starts
            // another attempt, while cancel only closes.
            PLAlertDialog(
                title = stringResource(id = R.string.connection_alert_title),
                content = stringResource(id = R.string.connection_alert_subtitle),
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(id = R.string.delete_account_dialog_confirm_button),
                        style = PLAlertButtonStyle.CONFIRM,
                        autoDismiss = true,
                        onClick = { tryAgain() }
                    ),
                    PLAlertButton(
                        label = stringResource(id = R.string.action_cancel),
                        style = PLAlertButtonStyle.DISMISS,
                        autoDismiss = true,
                        onClick = {}
                    )
                ),
                dismissOnClick = true
            )
        }
    }
}
