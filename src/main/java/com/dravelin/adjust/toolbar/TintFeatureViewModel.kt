package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel
import com.dravelin.photoleap.featureToolbar.slider.SliderTrackConfig

/**
 * The "tint" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 */
class TintFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "tint", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.tint / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(tint = value * 0.01F)

    override fun getTrackConfigListener(): (SliderTrackConfig) -> Unit = TintSliderTrackConfig
}
