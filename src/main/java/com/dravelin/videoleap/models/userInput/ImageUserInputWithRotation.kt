/*
 * Returns a copy with rotation replaced by rotation.reset(), other fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithRotation: (ImageUserInput.() -> ImageUserInput) = {
    copy(rotation = rotation.reset())
}
