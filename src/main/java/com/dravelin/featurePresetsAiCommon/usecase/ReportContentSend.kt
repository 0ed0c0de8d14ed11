/*
 * Shows the report-content dialog first, then reports the content with the current analytics flow
 * id and the selected preset's analytics name.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.photoleap.featureToolbar.action.ReportContentDialog

internal class ReportContentSend(
    private val useCase: AiFilterToolbarUseCase,
) {
    suspend fun run() {
        useCase.dialogChannel.send(ReportContentDialog)

        // The flow id stays null when the flow context has none and is passed on as null.
        val flowId = useCase.analytics.flowContext.flowId?.toString()
        // Falls back to "custom" when no preset is selected
        val filterId = useCase.presetsGridGenerator.selectedPreset()?.analyticsName() ?: "custom"
        useCase.reportContentUseCase.report(flowId, filterId)
    }
}
