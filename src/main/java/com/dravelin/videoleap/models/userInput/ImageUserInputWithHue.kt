/*
 * Returns a copy whose adjustments have hue reset, leaving other fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithHue: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    hue = adjustments.hue.reset()
            )
    )
}
