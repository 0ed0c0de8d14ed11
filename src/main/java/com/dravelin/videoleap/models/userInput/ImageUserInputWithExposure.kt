/*
 * Returns a copy whose adjustments have exposure reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithExposure: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    exposure = adjustments.exposure.reset()
            )
    )
}
