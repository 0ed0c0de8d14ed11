package com.dravelin.adjust.toolbar

import com.dravelin.libAdjust.AdjustModel

/**
 * The "structure" slider of the adjust tool: the model keeps the slider value divided by 100, slider range 0..100.
 * Written here: the app calls it, the file was not in the sources; the same form as its siblings.
 */
class StructureFeatureViewModel(
    parentUseCase: AdjustFeatureViewModel,
    useCaseData: AdjustUseCaseData
) : AdjustItemFeatureViewModel(parentUseCase, "structure", useCaseData.toolbarIndex) {

    override val sliderMin: Float get() = 0F

    override val sliderMax: Float get() = 100F

    override fun readValue(model: AdjustModel): Float = model.structure / 0.01F

    override fun writeValue(model: AdjustModel, value: Float): AdjustModel =
        model.copy(structure = value * 0.01F)
}
