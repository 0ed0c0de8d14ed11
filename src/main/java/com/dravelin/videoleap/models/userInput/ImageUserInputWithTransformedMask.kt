/*
 * Calls applyTransforms on mask, then returns a copy holding that same mask object.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTransformedMask: (ImageUserInput.() -> ImageUserInput) = {
    mask.applyTransforms()
    copy(
            mask = mask,
    )
}
