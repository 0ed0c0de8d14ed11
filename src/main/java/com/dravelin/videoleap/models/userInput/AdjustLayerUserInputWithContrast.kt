/*
 * Maps an adjust layer to a rebuilt copy whose contrast setting is replaced by its changed()
 * value.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithContrast : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(contrast = input.adjustments.contrast.changed())
        )
}
