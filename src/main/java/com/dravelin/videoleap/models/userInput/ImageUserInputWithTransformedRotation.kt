/*
 * Calls transform on rotation, then returns a copy holding that same rotation object.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithTransformedRotation: (ImageUserInput.() -> ImageUserInput) = {
    rotation.transform()
    copy(
            rotation = rotation
    )
}
