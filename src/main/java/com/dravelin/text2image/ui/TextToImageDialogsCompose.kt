/*
 * Shows at most one dialog for the text-to-image screen, chosen by the current value of a
 * dialog-event State. Each button of that dialog is routed to a callback from the caller. This
 * function holds no state of its own. A dialog stays on screen until the caller changes the event,
 * for example to None.
 */
package com.dravelin.text2image.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dravelin.featureReportContent.ui.ReportContentDialog
import com.dravelin.libUiComponents.rateLimit.SoftRateLimitDialog
import com.dravelin.text2image.R
import com.dravelin.text2image.TextToImageDialogEvent
import com.dravelin.text2image.actionbar.AreYouSureDialog

@Composable
fun TextToImageDialogs(
    model: State<TextToImageDialogEvent>,
    onOpenSubscribe: () -> Unit,
    onDismissRateLimit: () -> Unit,
    onDiscardResults: () -> Unit,
    onKeepEditing: () -> Unit,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onCloseReportContent: () -> Unit,
) {
    // Events without a branch here reach else and show nothing, the same as None.
    when (val state = model.value) {
        TextToImageDialogEvent.None -> {} // do nothing
        is TextToImageDialogEvent.RateLimitDialog -> SoftRateLimitDialog(
            limit = state.rateLimitPerHour,
            messageRes = R.string.text_to_image_rate_limit_title,
            onOpenSubscribe = onOpenSubscribe,
            onDismiss = onDismissRateLimit
        )

        // AreYouSure is compared as a single value, while the rate-limit and report events are
        // matched by type so their data can be read.
        TextToImageDialogEvent.AreYouSure -> AreYouSureDialog(
            onDiscardProject = onDiscardResults,
            onKeepEditing = onKeepEditing,
        )

        is TextToImageDialogEvent.ReportContentDialog -> ReportContentDialog(
            model = state.model,
            onOffensiveContent = onOffensiveContent,
            onLowQuality = onLowQuality,
            onOtherFeedback = onOtherFeedback,
            onClose = onCloseReportContent,
        )

        else -> {}
    }
}
