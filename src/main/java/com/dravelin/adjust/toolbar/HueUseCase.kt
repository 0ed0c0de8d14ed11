/*
 * Binds the hue value of the parent's adjust model to a slider from -180 to 180. Unlike the
 * percent-scaled items, it stores the slider value unchanged. It also supplies a custom track look
 * for the slider and reports the value to analytics on apply.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

class HueUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val minValue = -180f
    private val maxValue = 180f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.hue ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(hue = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "hue",
            layerId = useCaseData.layerId,
            value = readSliderValue().toInt(),
            isSegmentationMode = parentUseCase.initialState.segmentation?.isActive
        )
    }

    override fun minSliderValue() = minValue
    override fun maxSliderValue() = maxValue
    override fun getTrackConfig(): (SliderTrackConfig.() -> Unit) = sliderTrackConfig

    companion object {
        /**
         * A factor of 1 makes read and write identity conversions, so a slider value of -90 is
         * stored as -90.
         */
        private const val SLIDER_TO_MODEL_VALUE_FACTOR = 1f
    }

    /**
     * Sets the track background to SliderTrackBackground.hueBackground and sets a radiusClip
     * value.
     */
    private val sliderTrackConfig: (SliderTrackConfig.() -> Unit) = {
        background = SliderTrackBackground.hueBackground
        radiusClip = Color.m
    }
}
