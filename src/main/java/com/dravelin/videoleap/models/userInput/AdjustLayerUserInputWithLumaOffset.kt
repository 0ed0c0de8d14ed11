/*
 * Rebuilds an adjust layer with the offset setting replaced by its changed() value, keeping id,
 * range and keyframes.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithLumaOffset : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(offset = input.adjustments.offset.changed())
        )
}
