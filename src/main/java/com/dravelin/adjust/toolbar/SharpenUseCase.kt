/*
 * Maps the adjust model's sharpen field onto a 0 to 100 slider, reading and writing it through the
 * parent use case and logging the slider value when applied.
 */
package com.dravelin.adjust.toolbar

class SharpenUseCase(
    parentUseCase: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData,
) : AdjustItemUseCase(parentUseCase) {

    private val maxValue = 100f

    override fun minSliderValue() = 0f

    override fun maxSliderValue() = maxValue

    // The model keeps a fraction; the slider shows it scaled by 100.
    override fun readSliderValue(): Float {
        val adjust = parentUseCase.findAdjustModel()
        return (adjust?.sharpen ?: 0f) / 0.01f
    }

    override fun applySliderValue(value: Float) {
        if (value != readSliderValue()) {
            // Example: slider 35 stores 0.35; a value equal to the current reading, including 0
            // with no model, writes nothing.
            val scaledValue = value * 0.01f
            parentUseCase.updateAdjustModel { model -> model.copy(sharpen = scaledValue) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.logToolItemApplied(
            "adjust",
            "sharpen",
            useCaseData.analyticsId,
            readSliderValue().toInt(),
            parentUseCase.initialState.segmentation?.impactArea,
        )
    }

    companion object
}
