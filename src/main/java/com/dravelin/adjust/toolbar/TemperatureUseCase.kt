/*
 * Maps the adjust model's temperature field onto a -100 to 100 slider with a two-colour gradient
 * track, reading and writing it through the parent use case. Reads scale the stored value by 100,
 * writes divide by 100, and applying logs the current slider value.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

class TemperatureUseCase(
    parentUseCase: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData,
) : AdjustItemUseCase(parentUseCase) {

    private val minValue = -100f
    private val maxValue = 100f
    /**
     * Built once in init and handed out by getSliderTrackConfig as a receiver lambda that sets the
     * gradient background and inactive colour.
     */
    private val sliderTrackConfig: SliderTrackConfig.() -> Unit
    init {
        sliderTrackConfig = {
            this.background = SliderTrackBackground.Gradient(listOf(Color.i, Color.j))
            this.inactiveColor = Color.m
        }
    }

    override fun minSliderValue() = minValue

    override fun maxSliderValue() = maxValue

    override fun getSliderTrackConfig() = sliderTrackConfig

    // The model keeps a fraction; the slider shows it scaled by 100.
    override fun readSliderValue(): Float {
        val adjust = parentUseCase.findAdjustModel()
        return (adjust?.temperature ?: 0f) / 0.01f
    }

    override fun applySliderValue(value: Float) {
        // Example: slider -40 stores -0.4; no update when unchanged.
        if (value != readSliderValue()) {
            val scaledValue = value * 0.01f
            parentUseCase.updateAdjustModel { model ->
                model.copy(temperature = scaledValue)
            }
        }
    }

    override fun applyAdjustment() {
        parentUseCase.analytics.logToolItemApplied(
            "adjust",
            "temperature",
            useCaseData.analyticsId,
            readSliderValue().toInt(),
            parentUseCase.initialState.segmentation?.impactArea,
        )
    }

    companion object
}
