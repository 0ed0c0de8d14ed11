/*
 * Returns a copy whose filter has intensity reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithFilterIntensity: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            filter = filter.copy(
                    intensity = filter.intensity.reset()
            )
    )
}
