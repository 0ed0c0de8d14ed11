/*
 * Links the hue field of the adjust model to a slider, converting between the two with a factor of
 * 1, and styles the slider track with a color-gradient background and a transparent highlight
 * color.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The "hue" slider of the adjust tool: one slider step is one degree, slider range -180..180.
 */
class HueFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "hue", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -180F

    override val sliderMax: Float get() = 180F

    /**
     * Dividing by 1 leaves the value unchanged: 45 degrees in the model reads as slider value 45.
     */
    override fun readValue(model: AdjustModel): Float = model.hueDegrees / 1F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(hueDegrees = value * 1F)

    override fun getTrackConfigListener(): (SliderTrackConfig) -> Unit = { config ->
        config.apply {
            background = SliderTrackBackground.colorGradient
            highlightColor = Color.Transparent
        }
    }
}
