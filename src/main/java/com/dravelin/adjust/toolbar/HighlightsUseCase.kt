/*
 * Binds the highlights value of the parent's adjust model to a slider from -100 to 100, scaling
 * percent to a stored fraction, and reports the value to analytics on apply.
 */
package com.dravelin.adjust.toolbar

class HighlightsUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val minValue = -100f
    private val maxValue = 100f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.highlights ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(highlights = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        // Truncation moves toward zero, so -12.6 is reported as -12, and segmentation mode is null
        // when the initial state has no segmentation.
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "highlights",
            layerId = useCaseData.layerId,
            value = readSliderValue().toInt(),
            isSegmentationMode = parentUseCase.initialState.segmentation?.isActive
        )
    }

    override fun minSliderValue() = minValue
    override fun maxSliderValue() = maxValue

    companion object {
        // The slider works in percent, the model stores fractions.
        private const val SLIDER_TO_MODEL_VALUE_FACTOR = 1f / 100f
    }
}
