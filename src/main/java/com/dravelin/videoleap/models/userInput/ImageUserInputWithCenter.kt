/*
 * Calls clearValue on center, then returns a copy holding that same center object.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithCenter: (ImageUserInput.() -> ImageUserInput) = {
    center.clearValue()
    copy(
            center = center,
    )
}
