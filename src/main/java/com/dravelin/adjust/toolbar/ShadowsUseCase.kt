/*
 * Binds the shadows value of the parent's adjust model to a slider from -100 to 100, scaling
 * percent to a stored fraction, and reports the value to analytics on apply.
 */
package com.dravelin.adjust.toolbar

class ShadowsUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val minValue = -100f
    private val maxValue = 100f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.shadows ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        // The check compares against a fresh read of the model, so a value of -50 stores about
        // -0.5 only when the model differs.
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(shadows = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "shadows",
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
