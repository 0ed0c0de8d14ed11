/*
 * Returns a copy whose adjustments have saturation reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithSaturation: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    saturation = adjustments.saturation.reset()
            )
    )
}
