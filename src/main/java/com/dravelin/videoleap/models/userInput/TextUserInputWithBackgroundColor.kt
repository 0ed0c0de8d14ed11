/*
 * Returns a copy of a TextUserInput whose background color is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithBackgroundColor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val background = userInput.background
        return userInput.copy(background = background.copy(color = background.color.reset()))
    }
}
