package com.dravelin.adjust.toolbar

class FadeFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase) {

    override fun prepareEdit() {
        parentUseCase.analytics.startSubFeature("adjust", "fade", useCaseData.gatherIndex,
            getSliderValue().toInt(),  parentUseCase.getSelectedState().segmentation?.label)
    }

    /**
     * The model stores fade on a 0..1 scale that is shown as 0..100. For example, 0.3 shows as 30.
     * A missing model reads as 0.
     */
    override fun getSliderValue(): Float =
        (parentUseCase.model?.fade ?: 0F) / FADE_FACTOR

    override fun getSliderMin() = 0F

    override fun getSliderMax() = maxValue

    override fun setSliderValue(value: Float) {
        // Setting the value already shown is a no-op and leaves the model untouched.
        if (value == getSliderValue()) {
            return
        }
        val fadeValue = value * FADE_FACTOR
        parentUseCase.updateModel { it.copy(fade = fadeValue) }
    }

    companion object {
        private const val FADE_FACTOR = 1 / 100F
    }

    private val maxValue = 100F
}
