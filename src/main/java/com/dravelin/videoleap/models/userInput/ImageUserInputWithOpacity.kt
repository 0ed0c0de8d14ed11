/*
 * Returns a copy with opacity replaced by opacity.reset(), other fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithOpacity: (ImageUserInput.() -> ImageUserInput) = {
    copy(opacity = opacity.reset())
}
