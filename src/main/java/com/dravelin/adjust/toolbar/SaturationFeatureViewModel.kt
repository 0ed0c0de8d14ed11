package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The view-model of the "Saturation" sub-feature in the "Adjust" feature
 * @param parentUseCase is a view-model of the base's [AdjustFeatureViewModel]
 * @param useCaseData is a [AdjustUseCaseData] object
 */
class SaturationFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(
    parentUseCase
) {

    /**
     * The slider runs from -100 to 100, which the 0.01 factor maps to a saturation range of -1 to
     * 1.
     */
    private val minValue: Float = -100F
    private val maxValue: Float = 100F

    /**
     * Reports the sub-feature and its current slider value to analytics
     */

    override fun prepareEdit() {
        val editorAnalytics = parentUseCase.editorAnalytics
        // The slider value is truncated toward zero, so -37.9 is sent as -37. segmentName is null
        // when no segmentation is set.
        editorAnalytics.startSubFeature(
            featureName = "adjust",
            subFeatureName = "saturation",
            toolbarIndex = useCaseData.toolbarIndex,
            sliderValue = sliderValue.toInt(),
            segmentName = parentUseCase.segmentationState.segmentation?.label
        )
    }

    override fun getTrackConfigListener(): ((SliderTrackConfig) -> Unit) = sliderTrackConfig

    override fun getSliderValue(): Float {
            return parentUseCase.model?.let {
                // A saturation of 0.4 reads as 40. With no model the slider shows 0.
                it.saturation / 0.01F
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
                it.copy(saturation = value * 0.01F)
            }
        }
    }

    /**
     * The track becomes a two-stop gradient, and its highlight colour is set.
     */
    private val sliderTrackConfig: (SliderTrackConfig) -> Unit = { config: SliderTrackConfig ->
        config.background = SliderTrackBackground.Gradient(listOf(Color(Color.e), Color(Color.i)))
        config.highlightColor = Color.m
    }
}
