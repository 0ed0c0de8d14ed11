/*
 * Calls transform on scale, then returns a copy holding that same scale object.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTransformedScale: (ImageUserInput.() -> ImageUserInput) = {
    scale.transform()
    copy(
            scale = scale
    )
}
