/*
 * Shows an alert asking whether to discard the project, with a confirm button and a dismiss button
 * whose texts come from string resources.
 */
package com.dravelin.text2image.actionbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.text2image.R

@Composable
fun AreYouSureDialog(
    onDiscardProject: () -> Unit,
    onKeepEditing: () -> Unit,
) {
    // Both buttons close the dialog themselves. Dismissing it any other way calls onKeepEditing,
    // so closing it without a button choice keeps editing.
    PLAlertDialog(
        title = stringResource(R.string.actionbar_discard_alert_title),
        content = stringResource(R.string.actionbar_discard_alert_message),
        buttons = listOf(
            PLAlertButton(
                label = stringResource(R.string.actionbar_discard_alert_cta),
                style = PLAlertButtonStyle.CONFIRM,
                autoDismiss = true,
                onClick = onDiscardProject
            ),
            PLAlertButton(
                label = stringResource(R.string.actionbar_discard_alert_cancel),
                style = PLAlertButtonStyle.DISMISS,
                autoDismiss = true,
                onClick = onKeepEditing
            )
        ),
        onDismiss = onKeepEditing
    )
}
