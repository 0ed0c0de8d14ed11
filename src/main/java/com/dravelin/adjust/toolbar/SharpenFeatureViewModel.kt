package com.dravelin.adjust.toolbar

/**
 * The view-model of the "Sharpen" sub-feature in the "Adjust" feature
 * @param parentUseCase is a view-model of the base's [AdjustFeatureViewModel]
 * @param useCaseData is a [AdjustUseCaseData] object
 */
class SharpenFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(
    parentUseCase
) {

    private val maxValue: Float = 100F

    /**
     * Reports the sub-feature and its current slider value to analytics
     */
    override fun prepareEdit() {
        val editorAnalytics = parentUseCase.editorAnalytics
        editorAnalytics.startSubFeature(
            featureName = "adjust",
            subFeatureName = "sharpen",
            toolbarIndex = useCaseData.toolbarIndex,
            sliderValue = sliderValue.toInt(),
            segmentName = parentUseCase.segmentationState.segmentation?.label
        )
    }

    override fun getSliderValue(): Float {
            return parentUseCase.model?.let {
                // A sharpness of 0.3 reads as 30. With no model the slider shows 0.
                it.sharpness / 0.01F
            } ?: 0F
        }

    /**
     * The lower bound is 0, so through the 0.01 factor sharpness stays between 0 and 1.
     */
    override val sliderMin: Float
        get() = 0F

    override val sliderMax: Float
        get() = maxValue

    override fun setSliderValue(value: Float) {
        // An unchanged value skips updateModel, so no model copy is made.
        if (value != sliderValue) {
            parentUseCase.updateModel {
                it.copy(sharpness = value * 0.01F)
            }
        }
    }
}
