/*
 * Returns a copy whose adjustments have offset reset, leaving every other field unchanged.
 */
package com.dravelin.videoleap.models.userInput

private val ImageUserInputWithLumaOffset: (ImageUserInput.() -> ImageUserInput) = {
    copy(
            adjustments = adjustments.copy(
                    offset = adjustments.offset.reset()
            )
    )
}
