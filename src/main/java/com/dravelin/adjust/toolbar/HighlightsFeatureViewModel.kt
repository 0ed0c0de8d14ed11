package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "highlights" slider of the adjust tool: the model keeps the slider value divided by 100, slider range -100..100.
 */
class HighlightsFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "highlights", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = -100F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.highlights / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(highlights = value * 0.01F)
}
