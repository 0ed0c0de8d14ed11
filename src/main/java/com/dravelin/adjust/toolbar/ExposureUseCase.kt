/*
 * Binds the exposure value of the parent's adjust model to a slider from -100 to 100. It converts
 * the slider's percent to the stored fraction on write and back again on read, and reports the
 * value to the parent's analytics when the adjustment is applied; it keeps no state of its own.
 */
package com.dravelin.adjust.toolbar

class ExposureUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val minValue = -100f
    private val maxValue = 100f

    /**
     * A missing model reads as 0, and a stored 0.25 reads as 25.
     */
    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.exposure ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel {
                it.copy(exposure = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR)
            }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "exposure",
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
