/*
 * Rebuilds an adjust layer through copyWithAdjustments, swapping only the exposure setting for its
 * changed() result.
 */
package com.dravelin.videoleap.models.userInput

class AdjustLayerUserInputWithExposure : (AdjustLayerUserInput) -> AdjustLayerUserInput {
    override fun invoke(input: AdjustLayerUserInput): AdjustLayerUserInput =
        input.copyWithAdjustments(
            input.adjustments.copy(exposure = input.adjustments.exposure.changed())
        )
}
