/*
 * Produces a copy whose right boundary is reset; the copy's constructor repeats the keyframe count
 * and time range checks.
 */
package com.dravelin.videoleap.models.userInput

private class ScanEffectUserInputWithRightBoundary :
        (ScanEffectUserInput) -> ScanEffectUserInput {
    override fun invoke(userInput: ScanEffectUserInput): ScanEffectUserInput {
        return userInput.copy(
            rightBoundary = userInput.rightBoundary.reset()
        )
    }
}
