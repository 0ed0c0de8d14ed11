/*
 * Shows a button and an alert that share one remembered MutableState: the button writes SHOW, and
 * both the confirm action and onConfirm write HIDE, so the alert's visibility follows that single
 * value.
 */
package com.dravelin.lighthouse_app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedAlertPreviewContent(
    annotatedText: Text.Annotated
) {
    Box(Modifier.fillMaxWidth()) {
        // Remembered so the value survives recomposition; it starts hidden, so the alert appears
        // only after the button is pressed.
        val state = remember { mutableStateOf(AlertDialogState.HIDE) }
        LTButton(
            ShowAlertAction(state), text = "Hi World.", appearance = ButtonAppearance.neutralTinted(), modifier = Modifier.padding(16.dp, 8.dp)
        )
        val showAlertWithFooter = AlertActionType.ConfirmOnly(actionButtonOnClick = HideAlertAction(state))
        // onStateChange is a no-op here, so visibility changes only through the state writes made
        // by these actions.
        LTAlert(
            alertState = state.value,
            onStateChange = AlertStateNoOp,
            title = "It was worth a shot",
            actionType = showAlertWithFooter,
            message = annotatedText,
            footer = Text.Simple(),
            onConfirm = HideAlertOnDismiss(state)
        )
    }
}
