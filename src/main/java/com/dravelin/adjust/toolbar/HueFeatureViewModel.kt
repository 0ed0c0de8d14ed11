package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The view-model of the "Hue" sub-feature in the "Adjust" feature
 * @param parentUseCase is a view-model of the base's [AdjustFeatureViewModel]
 * @param useCaseData is a [AdjustUseCaseData] object
 */
class HueFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(
    parentUseCase
) {

    /**
     * Degrees map one-to-one onto the slider, so hueDegrees keeps the same -180 to 180 range.
     */
    private val minValue: Float = -180F
    private val maxValue: Float = 180F

    /**
     * Gives the slider a callback that sets its track background and highlight colour.
     */
    override fun getTrackConfigListener(): ((SliderTrackConfig) -> Unit) = sliderTrackConfig

    /**
     * Reports the sub-feature and its current slider value to analytics
     */
    override fun prepareEdit() {
        val editorAnalytics = parentUseCase.editorAnalytics
        // Analytics gets the slider value truncated toward zero, so 12.7 becomes 12 and -12.7
        // becomes -12.
        editorAnalytics.startSubFeature(
            featureName = "adjust",
            subFeatureName = "hue",
            toolbarIndex = useCaseData.toolbarIndex,
            sliderValue = sliderValue.toInt(),
            segmentName = parentUseCase.segmentationState.segmentation?.label
        )
    }

    override fun getSliderValue(): Float {
            return parentUseCase.model?.let {
                // Dividing by 1.0 leaves the degrees as they are. With no model the slider reads
                // 0.
                it.hueDegrees / 1.0F
            } ?: 0F
        }

    override val sliderMin: Float
        get() = minValue

    override val sliderMax: Float
        get() = maxValue

    override fun setSliderValue(value: Float) {
        // An unchanged value skips updateModel, so no model copy is made.
        if (value != sliderValue) {
            parentUseCase.updateModel {
                it.copy(hueDegrees = value * 1.0F)
            }
        }
    }

    private val sliderTrackConfig: (SliderTrackConfig) -> Unit = { config: SliderTrackConfig ->
        config.background = SliderTrackBackground.getColorGradient()
        config.highlightColor = Color.m
    }
}
