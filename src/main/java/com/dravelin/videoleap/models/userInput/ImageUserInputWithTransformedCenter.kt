/*
 * Calls applyTransform on center, then returns a copy holding that same center object.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTransformedCenter: (ImageUserInput.() -> ImageUserInput) = {
    center.applyTransform()
    copy(
            center = center,
    )
}
