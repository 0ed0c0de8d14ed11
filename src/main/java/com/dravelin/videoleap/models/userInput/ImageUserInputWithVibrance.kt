/*
 * Returns a copy whose adjustments have vibrance reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithVibrance: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    vibrance = adjustments.vibrance.reset()
            )
    )
}
