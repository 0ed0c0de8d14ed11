/*
 * Sends the report content dialog to the dialog channel, then asks the report use case to show its
 * report dialog with the current analytics flow id.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.photoleap.featureToolbar.action.ReportContentDialog

class ReportContentAction
(private val viewModel : AiFilterFeatureViewModel) {
    suspend fun execute() { viewModel.dialogChannel.send(ReportContentDialog)
        // This stays null when the flow holder has no flow id.
        val flowId = viewModel.analytics.flowHolder.flowId?.toString()
        val selectedPresetItem = viewModel.gridGenerator.selectedPresetItem
        // Items that are not presets are reported as "custom"
        val analyticsName = selectedPresetItem?.analyticsName ?: "custom"
        viewModel.reportContentUseCase.showReportDialog(flowId, analyticsName)
    }
}
