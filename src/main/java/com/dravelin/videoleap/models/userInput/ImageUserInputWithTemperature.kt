/*
 * Returns a copy whose adjustments have temp reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTemperature: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    temp = adjustments.temp.reset()
            )
    )
}
