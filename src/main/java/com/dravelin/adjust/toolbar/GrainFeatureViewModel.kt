package com.dravelin.adjust.toolbar

class GrainFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase) {

    override fun prepareEdit() {
        parentUseCase.analytics.startSubFeature("adjust", "grain", useCaseData.gatherIndex,
            getSliderValue().toInt(),  parentUseCase.getSelectedState().segmentation?.label)
    }

    /**
     * Grain is stored as a 0..1 fraction and displayed as 0..100. For example, 0.6 shows as 60. No
     * model reads as 0.
     */
    override fun getSliderValue(): Float =
        (parentUseCase.model?.grain ?: 0F) / GRAIN_FACTOR

    override fun getSliderMin() = 0F

    override fun getSliderMax() = maxValue

    override fun setSliderValue(value: Float) {
        // Returns early when the value is unchanged, avoiding a redundant model update.
        if (value == getSliderValue()) {
            return
        }
        val grainValue = value * GRAIN_FACTOR
        parentUseCase.updateModel { it.copy(grain = grainValue) }
    }

    companion object {
        private const val GRAIN_FACTOR = 1 / 100F
    }

    private val maxValue = 100F
}
