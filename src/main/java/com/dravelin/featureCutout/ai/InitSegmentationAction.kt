/*
 * Applies the segmentation preprocessor to the selected layer and starts segmentation only after
 * that suspending call returns.
 */
package com.dravelin.featureCutout.ai

internal class InitSegmentationAction(
    private val viewModel: AiBackgroundReplacementFeatureViewModel
) {
    suspend operator fun invoke() {
        viewModel.preProcessorUseCase.applyProcessors(
            viewModel.selectedLayer,
            listOf("segmentation")
        )
        viewModel.segmentationUseCase.segment()
    }
}
