/*
 * Draws the report-content flow from its model. None draws nothing, ReportContentDialog shows a
 * four-option alert, and SuccessDialog shows a thank-you alert with a link. The composable keeps
 * no state of its own: what it shows depends only on the model passed in, and each choice goes
 * back to the caller through one of the callbacks.
 */
package com.dravelin.featureReportContent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.featureReportContent.R
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog

@Composable
fun ReportContentDialog(
    model: ReportContentModel,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onClose: () -> Unit
) {
    // Branches compare against the single shared instance of each model, so the model passed in
    // must be one of those instances.
    when (model) {
        // Returning early emits nothing, so when the model changes to None on recomposition, any
        // dialog shown before leaves the screen.
        ReportContentModel.None.instance -> return
        ReportContentModel.ReportContentDialog.instance -> {
            // The strings are read inside composition, so they follow the current configuration,
            // such as the locale.
            val title = stringResource(R.string.report_content_title)
            val message = stringResource(R.string.report_content_message)
            val offensiveContent = stringResource(R.string.offensive_content_button)
            val lowQuality = stringResource(R.string.low_quality_button)
            val otherFeedback = stringResource(R.string.other_feedback_button)
            val close = stringResource(R.string.close)

            // The dialog shows the buttons in list order. Every button uses the DISMISS style with
            // autoDismiss set, so each tap also closes the alert after its callback runs.
            val buttons = listOf(
                    PLAlertButton(
                    label = offensiveContent,
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onOffensiveContent),
                    PLAlertButton(
                    label = lowQuality,
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onLowQuality),
                    PLAlertButton(
                    label = otherFeedback,
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onOtherFeedback),
                    PLAlertButton(
                    label = close,
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onClose)
            )

            // onDismiss is the same onClose that the Close button uses, so leaving through back,
            // an outside tap or Close all reach one handler.
            PLAlertDialog(
                    title = title,
                    content = message,
                    buttons = buttons,
                    dismissOnClick = true,
                    onDismiss = onClose
            )
        }
        ReportContentModel.SuccessDialog.instance -> {
            val title = stringResource(R.string.report_content_thanks_title)
            val message = stringResource(R.string.report_content_thanks_message)
            // Unlike the other labels, this link text is a literal and not a string resource, so
            // it is not translated. The annotation holds the link target.
            val link = LinkText(
                    text = "Discord",
                    annotation = "https://chat.example/invite/report"
            )
            val done = stringResource(R.string.done)

            // A single Done button leads to onClose, so leaving the success dialog uses the same
            // callback as closing the report dialog.
            val button = listOf(
                    PLAlertButton(
                    label = done,
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onClose)
            )
            // Tapping outside or pressing back calls onClose, the same handler as the Done button.
            PLAlertDialog(
                    title = title,
                    content = message,
                    link = link,
                    buttons = button,
                    dismissOnClick = true,
                    onDismiss = onClose
            )
        }
    }
}
