/*
 * Copies an adjust layer through copyWithAdjustments, swapping the vibrance setting for its
 * changed() value.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithVibrance : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(vibrance = input.adjustments.vibrance.changed())
        )
}
