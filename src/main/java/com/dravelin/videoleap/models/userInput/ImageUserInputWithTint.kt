/*
 * Returns a copy whose adjustments have tint reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTint: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    tint = adjustments.tint.reset()
            )
    )
}
