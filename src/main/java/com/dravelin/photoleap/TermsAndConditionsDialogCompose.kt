/*
 * Provides two Compose alert dialogs built on PLAlertDialog with localized strings: a one-button
 * error dialog and a terms dialog with accept, terms and privacy buttons. Both set dismissOnClick
 * and route dismissal to the caller's onDismiss.
 */
package com.dravelin.photoleap

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog

/**
 * The OK button and the dialog's own dismissal both call onDismiss, so the caller closes the
 * dialog from a single callback.
 */
@Composable
fun IntegrityFailureDialog(onDismiss: () -> Unit) {
    PLAlertDialog(
        title = stringResource(R.string.terms_dialog_error_title),
        content = stringResource(R.string.terms_dialog_view_terms),
        buttons = listOf(
            PLAlertButton(
                stringResource(R.string.plBtnOk),
                style = PLAlertButtonStyle.CONFIRM,
                true,
                { onDismiss() }
            )
        ),
        dismissOnClick = true,
        onDismiss = onDismiss
    )
}

/**
 * Only the accept button uses CONFIRM style with true as its third argument. The terms and privacy
 * buttons use DISMISS with false and pass their callbacks directly instead of wrapping them in a
 * lambda.
 */
@Composable
fun TermsAndConditionsDialog(
    onAccept: () -> Unit,
    onTerms: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onDismiss: () -> Unit
) {
    PLAlertDialog(
        title = stringResource(R.string.terms_dialog_title),
        content = stringResource(R.string.terms_dialog_body),
        buttons = listOf(
            PLAlertButton(
                stringResource(R.string.terms_dialog_accept),
                style = PLAlertButtonStyle.CONFIRM,
                true,
                { onAccept() }
            ),
            PLAlertButton(
                stringResource(R.string.terms_dialog_btn_terms),
                style = PLAlertButtonStyle.DISMISS,
                false,
                onTerms
            ),
            PLAlertButton(
                stringResource(R.string.terms_dialog_btn_privacy),
                style = PLAlertButtonStyle.DISMISS,
                false,
                onPrivacyPolicy
            )
        ),
        dismissOnClick = true,
        onDismiss = onDismiss
    )
}
