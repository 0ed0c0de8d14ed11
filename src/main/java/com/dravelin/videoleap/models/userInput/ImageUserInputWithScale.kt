/*
 * Returns a copy with scale replaced by scale.reset(), other fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithScale: (ImageUserInput.() -> ImageUserInput) = {
    copy(scale = scale.reset())
}
