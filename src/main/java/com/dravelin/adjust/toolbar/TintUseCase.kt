/*
 * Maps the adjust model's tint field onto a -100 to 100 slider with a two-colour gradient track,
 * reading and writing through the parent use case; the same slider value is logged when the
 * adjustment is applied.
 */
package com.dravelin.adjust.toolbar

import androidx.compose.ui.graphics.Color
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackBackground
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

class TintUseCase(
    parentUseCase: AdjustUseCase,
    private val useCaseData: AdjustUseCaseData,
) : AdjustItemUseCase(parentUseCase) {

    private val minValue = -100f
    private val maxValue = 100f
    /**
     * Receiver lambda built once in init; getSliderTrackConfig returns the same instance each
     * time.
     */
    private val sliderTrackConfig: SliderTrackConfig.() -> Unit
    init {
        sliderTrackConfig = {
            this.background = SliderTrackBackground.Gradient(listOf(Color.h, Color.l))
            this.inactiveColor = Color.m
        }
    }

    override fun minSliderValue() = minValue

    override fun maxSliderValue() = maxValue

    override fun getSliderTrackConfig() = sliderTrackConfig

    // The model keeps a fraction; the slider shows it scaled by 100.
    override fun readSliderValue(): Float {
        val adjust = parentUseCase.findAdjustModel()
        return (adjust?.tint ?: 0f) / 0.01f
    }

    override fun applySliderValue(value: Float) {
        // No model write when the value equals the current reading.
        if (value != readSliderValue()) {
            val scaledValue = value * 0.01f
            parentUseCase.updateAdjustModel { model -> model.copy(tint = scaledValue) }
        }
    }

    override fun applyAdjustment() {
        // The slider value is truncated toward zero for the log, so -12.7 is logged as -12.
        parentUseCase.analytics.logToolItemApplied(
            "adjust",
            "tint",
            useCaseData.analyticsId,
            readSliderValue().toInt(),
            parentUseCase.initialState.segmentation?.impactArea,
        )
    }

    companion object
}
