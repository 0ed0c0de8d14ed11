package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The view-model of the "Temperature" sub-feature in the "Adjust" feature
 * @param parentUseCase is a view-model of the base's [AdjustFeatureViewModel]
 * @param useCaseData is a [AdjustUseCaseData] object
 */
class TemperatureFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(
    parentUseCase,
) {

    /**
     * The slider runs from -100 to 100, which the 0.01 factor maps to a temperature range of -1 to
     * 1.
     */
    private val minValue: Float = -100F
    private val maxValue: Float = 100F

    override fun getTrackConfigListener(): ((SliderTrackConfig) -> Unit) = sliderTrackConfig

    /**
     * Reports the sub-feature and its current slider value to analytics
     */
    override fun prepareEdit() {
        val editorAnalytics = parentUseCase.editorAnalytics
        // Analytics gets the slider value truncated toward zero, so 64.8 becomes 64. segmentName
        // is null without a segmentation.
        editorAnalytics.startSubFeature(
            featureName = "adjust",
            subFeatureName = "temperature",
            toolbarIndex = useCaseData.toolbarIndex,
            sliderValue = sliderValue.toInt(),
            segmentName = parentUseCase.segmentationState.segmentation?.label
        )
    }

    override fun getSliderValue(): Float {
            return parentUseCase.model?.let {
                // A temperature of 0.6 reads as 60. With no model the slider shows 0.
                it.temperature / 0.01F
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
                it.copy(temperature = value * 0.01F)
            }
        }
    }

    /**
     * The track is drawn as a two-stop gradient, and its highlight colour is set.
     */
    private val sliderTrackConfig: (SliderTrackConfig) -> Unit = { config: SliderTrackConfig ->
        config.background =
            SliderTrackBackground.Gradient(listOf(Color(Color.i), Color(Color.j)))
        config.highlightColor = Color.m
    }
}
