/*
 * Returns a copy whose adjustments have contrast reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithContrast: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    contrast = adjustments.contrast.reset()
            )
    )
}
