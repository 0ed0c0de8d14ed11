package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "fade" slider of the adjust tool: the model keeps the slider value divided by 100, slider range 0..100.
 */
class FadeFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "fade", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = 0F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.fade / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(fade = value * 0.01F)
}
