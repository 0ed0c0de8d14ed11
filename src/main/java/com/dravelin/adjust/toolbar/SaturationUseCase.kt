/*
 * Binds the saturation value of the parent's adjust model to a slider from -100 to 100, scaling
 * percent to a stored fraction. It reports the value to analytics on apply and gives the slider a
 * two-color gradient track.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

class SaturationUseCase(
    auc: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData
) : AdjustItemUseCase(auc) {
    private val minValue = -100f
    private val maxValue = 100f

    override fun readSliderValue() = (parentUseCase.findAdjustModel()?.saturation ?: 0f) / SLIDER_TO_MODEL_VALUE_FACTOR

    override fun applySliderValue(sliderValue: Float) {
        if (sliderValue != readSliderValue()) {
            parentUseCase.updateAdjustModel { it.copy(saturation = sliderValue * SLIDER_TO_MODEL_VALUE_FACTOR) }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.trackAdjustmentApplied(
            feature = "adjust",
            adjustType = "saturation",
            layerId = useCaseData.layerId,
            value = readSliderValue().toInt(),
            isSegmentationMode = parentUseCase.initialState.segmentation?.isActive
        )
    }

    override fun minSliderValue() = minValue
    override fun maxSliderValue() = maxValue
    /**
     * Returns the same stored lambda on each call, and the slider runs it with SliderTrackConfig
     * as the receiver.
     */
    override fun getTrackConfig(): (SliderTrackConfig.() -> Unit) = sliderTrackConfig

    companion object {
        // The slider works in percent, the model stores fractions.
        private const val SLIDER_TO_MODEL_VALUE_FACTOR = 1f / 100f
    }

    /**
     * Builds the track from a Gradient over two colors in list order, plus a radiusClip, like the
     * hue item but with its own background.
     */
    private val sliderTrackConfig: (SliderTrackConfig.() -> Unit) = {
        background = SliderTrackBackground.Gradient(
            listOf(
                Color.e,
                Color.i
            )
        )
        radiusClip = Color.m
    }
}
