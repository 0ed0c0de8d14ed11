/*
 * Produces a copy of an adjust layer with the hue setting replaced by hue.changed(), other
 * settings kept.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithHue : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(hue = input.adjustments.hue.changed())
        )
}
