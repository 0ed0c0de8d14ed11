/*
 * Binds the fine value of the parent's adjust model to a slider from 0 to 100. Reads and writes go
 * through the parent use case, which holds the model, and applying sends the current slider value
 * to analytics.
 */
package com.dravelin.adjust.toolbar

class FineUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val maxValue = 100f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.fine ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(fine = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "fine",
            layerId = useCaseData.layerId,
            value = readSliderValue().toInt(),
            isSegmentationMode = parentUseCase.initialState.segmentation?.isActive
        )
    }

    override fun minSliderValue() = 0f
    override fun maxSliderValue() = maxValue

    companion object {
        // The slider works in percent, the model stores fractions.
        private const val SLIDER_TO_MODEL_VALUE_FACTOR = 1f / 100f
    }
}
