/*
 * Links the saturation field of the adjust model to a slider by scaling with 0.01, and styles the
 * slider track with a white-to-yellow gradient and a transparent highlight color.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The "saturation" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 */
class SaturationFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "saturation", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    /**
     * Dividing by 0.01 multiplies by 100: a model saturation of 0.25 reads as about slider value
     * 25, and writeValue maps 25 back to 0.25.
     */
    override fun readValue(model: AdjustModel): Float = model.saturation / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(saturation = value * 0.01F)

    override fun getTrackConfigListener(): (SliderTrackConfig) -> Unit = { config ->
        config.apply {
            background = SliderTrackBackground.Gradient(listOf(Color.White, Color.Yellow))
            highlightColor = Color.Transparent
        }
    }
}
