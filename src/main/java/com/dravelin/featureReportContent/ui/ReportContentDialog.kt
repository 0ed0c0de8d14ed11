package com.dravelin.featureReportContent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravelin.featureReportContent.R
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog

/**
 * Draws one dialog for the current report state, or nothing when the state is None.
 */
@Composable
fun ReportContentDialog(
    model: ReportContentModel,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onClose: () -> Unit
) {
    when (model) {
        // Returns before any string lookup, so no dialog is composed in this state.
        ReportContentModel.None -> return
        ReportContentModel.ReportContentDialog -> {
            val title = stringResource(R.string.report_content_title)
            val message = stringResource(R.string.report_content_message)
            val offensiveContent = stringResource(R.string.offensive_content_button)
            val lowQuality = stringResource(R.string.low_quality_button)
            val otherFeedback = stringResource(R.string.other_feedback_button)
            val close = stringResource(R.string.close)

            // The buttons follow this list order. All four use the dismiss style, so none is
            // styled as the main choice.
            val buttons = listOf(
                    PLAlertButton(
                    message = offensiveContent,
                    colorScheme = PLAlertButtonStyle.DISMISS,
                    isActionButton = true,
                    onClick = onOffensiveContent),
                    PLAlertButton(
                    message = lowQuality,
                    colorScheme = PLAlertButtonStyle.DISMISS,
                    isActionButton = true,
                    onClick = onLowQuality),
                    PLAlertButton(
                    message = otherFeedback,
                    colorScheme = PLAlertButtonStyle.DISMISS,
                    isActionButton = true,
                    onClick = onOtherFeedback),
                    PLAlertButton(
                    message = close,
                    colorScheme = PLAlertButtonStyle.DISMISS,
                    isActionButton = true,
                    onClick = onClose)
            )

            // Tapping outside or pressing back calls onClose, the same handler as the Close
            // button.
            PLAlertDialog(
                    title = title,
                    message = message,
                    confirmButtons = buttons,
                    dismissible = true,
                    onDismissRequest = onClose
            )
        }
        // The use case moves to this state after an offensive-content or low-quality report.
        ReportContentModel.SuccessDialog -> {
            val title = stringResource(R.string.report_content_thanks_title)
            val message = stringResource(R.string.report_content_thanks_message)
            // The link text and address are fixed here rather than read from string resources, so
            // they are not localized.
            val link = LinkText(
                    url = "https://chat.example/invite/report",
                    name = "Discord"
            )
            val done = stringResource(R.string.done)

            val button = listOf(
                    PLAlertButton(
                    message = done,
                    colorScheme = PLAlertButtonStyle.DISMISS,
                    isActionButton = true,
                    onClick = onClose)
            )
            // No onDismissRequest is passed here; onClose is reached only through the Done button.
            PLAlertDialog(
                    title = title,
                    message = message,
                    linkText = link,
                    confirmButtons = button,
                    dismissible = true
            )
        }
    }
}
