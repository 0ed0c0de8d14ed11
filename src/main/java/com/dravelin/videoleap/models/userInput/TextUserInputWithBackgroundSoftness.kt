/*
 * Returns a copy of a TextUserInput whose background softness is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithBackgroundSoftness : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val background = userInput.background
        return userInput.copy(background = background.copy(softness = background.softness.reset()))
    }
}
