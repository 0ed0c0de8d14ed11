package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "fine" slider of the adjust tool: the model keeps the slider value divided by 100, slider range 0..100.
 */
class FineFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "fine", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = 0F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.fine / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(fine = value * 0.01F)
}
