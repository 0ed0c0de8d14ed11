/*
 * Rebuilds an adjust layer with its temp setting replaced by temp.changed(); other settings carry
 * over.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithTemperature : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(temp = input.adjustments.temp.changed())
        )
}
