/*
 * Returns a copy of an adjust layer with brightness passed through changed() and every other
 * setting kept.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithBrightness : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(brightness = input.adjustments.brightness.changed())
        )
}
