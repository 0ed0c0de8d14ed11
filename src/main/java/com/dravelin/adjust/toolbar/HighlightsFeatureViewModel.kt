package com.dravelin.adjust.toolbar

/**
 * The view-model of the "Highlights" sub-feature in the "Adjust" feature
 * @param parentUseCase is a view-model of the base's [AdjustFeatureViewModel]
 * @param useCaseData is a [AdjustUseCaseData] object
 */
class HighlightsFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(
    parentUseCase
) {

    /**
     * The slider runs from -100 to 100, which the 0.01 factor maps to a highlights range of -1 to
     * 1.
     */
    private val minValue: Float = -100F
    private val maxValue: Float = 100F

    /**
     * Reports the sub-feature and its current slider value to analytics
     */
    override fun prepareEdit() {
        val editorAnalytics = parentUseCase.editorAnalytics
        editorAnalytics.startSubFeature(
            featureName = "adjust",
            subFeatureName = "highlights",
            toolbarIndex = useCaseData.toolbarIndex,
            sliderValue = sliderValue.toInt(),
            segmentName = parentUseCase.segmentationState.segmentation?.label
        )
    }

    override fun getSliderValue(): Float {
            // With no model the slider shows 0. A highlights value of 0.25 reads as 25.
            return parentUseCase.model?.let {
                it.highlights / 0.01F
            } ?: 0F
        }

    override val sliderMin: Float
        get() = minValue

    override val sliderMax: Float
        get() = maxValue

    override fun setSliderValue(value: Float) {
        // An unchanged value skips updateModel, so repeated equal slider events create no model
        // copy.
        if (value != sliderValue) {
            parentUseCase.updateModel {
                it.copy(highlights = value * 0.01F)
            }
        }
    }
}
