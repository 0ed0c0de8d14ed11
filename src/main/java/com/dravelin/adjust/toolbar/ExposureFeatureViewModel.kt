package com.dravelin.adjust.toolbar

class ExposureFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase) {

    /**
     * Analytics receives the slider value truncated to an Int.
     */
    override fun prepareEdit() {
        parentUseCase.analytics.startSubFeature(
            "adjust", "exposure", useCaseData.gatherIndex,
            getSliderValue().toInt(), parentUseCase.getSelectedState().segmentation?.label
        )
    }

    /**
     * The model stores exposure divided by 100, so model 0.25 shows as 25 and the slider range
     * -100..100 maps to -1..1. A missing model reads as 0.
     */
    override fun getSliderValue(): Float =
        (parentUseCase.model?.exposure ?: 0F) / EXPOSURE_FACTOR

    override fun getSliderMin() = minValue

    override fun getSliderMax() = maxValue

    override fun setSliderValue(value: Float) {
        // An unchanged value skips updateModel, so no new model copy is made.
        if (value == getSliderValue()) {
            return
        }
        val exposureValue = value * EXPOSURE_FACTOR
        parentUseCase.updateModel { it.copy(exposure = exposureValue) }
    }

    companion object {
        private const val EXPOSURE_FACTOR = 1 / 100F
    }

    private val maxValue = 100F
    private val minValue = -100F
}
