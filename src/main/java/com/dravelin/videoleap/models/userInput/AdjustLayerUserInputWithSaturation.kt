/*
 * Turns an adjust layer into a copy whose saturation setting is swapped for saturation.changed(),
 * with everything else kept.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithSaturation : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(saturation = input.adjustments.saturation.changed())
        )
}
