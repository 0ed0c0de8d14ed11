/*
 * Closed set of dialog states: None means no dialog, and two variants carry data, a report model
 * or an hourly limit.
 */
package com.dravelin.text2image

import com.dravelin.featureReportContent.ui.data.ReportContentModel

sealed interface TextToImageDialogEvent {
    object None : TextToImageDialogEvent
    object AreYouSure : TextToImageDialogEvent
    data class ReportContentDialog(val model: ReportContentModel) : TextToImageDialogEvent
    data class RateLimitDialog(val rateLimitPerHour: Int) : TextToImageDialogEvent
}
