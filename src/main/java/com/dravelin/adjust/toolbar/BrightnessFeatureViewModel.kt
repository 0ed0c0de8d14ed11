package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "brightness" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 * Written here: the app calls it, the file was not in the sources; the same form as its siblings.
 */
class BrightnessFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "brightness", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.brightness / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(brightness = value * 0.01F)
}
