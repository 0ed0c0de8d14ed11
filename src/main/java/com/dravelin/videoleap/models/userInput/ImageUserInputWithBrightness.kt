/*
 * Returns a copy whose adjustments have brightness reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithBrightness: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    brightness = adjustments.brightness.reset()
            )
    )
}
