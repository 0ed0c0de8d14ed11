/*
 * Returns an adjust layer copy whose tint setting is replaced by tint.changed(), with other
 * settings kept.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithTint : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(tint = input.adjustments.tint.changed())
        )
}
