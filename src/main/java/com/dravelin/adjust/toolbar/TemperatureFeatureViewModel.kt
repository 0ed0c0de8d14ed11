/*
 * Links the temperature field of the adjust model to a slider through a 0.01 scale factor, and
 * styles the slider track with a yellow-to-cyan gradient and a transparent highlight color.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The "temperature" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 */
class TemperatureFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "temperature", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    /**
     * Reading and writing are inverse scalings: slider value -40 is stored as -0.4, and a stored
     * -0.4 reads back as -40, up to float rounding.
     */
    override fun readValue(model: AdjustModel): Float = model.temperature / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(temperature = value * 0.01F)

    override fun getTrackConfigListener(): (SliderTrackConfig) -> Unit = { config ->
        config.apply {
            background = SliderTrackBackground.Gradient(listOf(Color.Yellow, Color.Cyan))
            highlightColor = Color.Transparent
        }
    }
}
