/*
 * Maps an input to a copy with leftBoundary replaced by its reset() value, repeating the init
 * checks.
 */
package com.dravelin.videoleap.models.userInput

private class ScanEffectUserInputWithLeftBoundary :
        (ScanEffectUserInput) -> ScanEffectUserInput {
    override fun invoke(userInput: ScanEffectUserInput): ScanEffectUserInput {
        return userInput.copy(
            leftBoundary = userInput.leftBoundary.reset()
        )
    }
}
