/*
 * Binds the fade value of the parent's adjust model to a slider from 0 to 100, using the same
 * percent-to-fraction scaling as the other adjust items, and reports the slider value to analytics
 * on apply.
 */
package com.dravelin.adjust.toolbar

class FadeUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val maxValue = 100f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.fade ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        // Writes only when the value has changed, so sliding to 40 stores 0.4 through
        // updateAdjustModel.
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(fade = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "fade",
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
