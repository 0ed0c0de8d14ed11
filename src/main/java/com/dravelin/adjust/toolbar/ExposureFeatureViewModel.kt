package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "exposure" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 */
class ExposureFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "exposure", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.exposure / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(exposure = value * 0.01F)
}
