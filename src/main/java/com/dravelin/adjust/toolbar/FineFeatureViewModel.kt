package com.dravelin.adjust.toolbar

class FineFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase) {

    override fun prepareEdit() {
        parentUseCase.analytics.startSubFeature("adjust", "fine", useCaseData.gatherIndex,
            getSliderValue().toInt(), parentUseCase.getSelectedState().segmentation?.label)
    }

    /**
     * The model keeps fine on a 0..1 scale, while the slider shows 0..100. For example, 0.45 shows
     * as 45. No model reads as 0.
     */
    override fun getSliderValue(): Float =
        (parentUseCase.model?.fine ?: 0F) / FINE_FACTOR

    override fun getSliderMin() = 0F

    override fun getSliderMax() = maxValue

    override fun setSliderValue(value: Float) {
        // Equal values return early, so updateModel only runs on a real change.
        if (value == getSliderValue()) {
            return
        }
        val fineValue = value * FINE_FACTOR
        parentUseCase.updateModel { it.copy(fine = fineValue) }
    }

    companion object {
        private const val FINE_FACTOR = 1 / 100F
    }

    private val maxValue = 100F
}
