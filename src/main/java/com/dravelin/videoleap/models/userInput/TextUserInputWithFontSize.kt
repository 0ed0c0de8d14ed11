/*
 * Returns a copy of the given TextUserInput with only its font size reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithFontSize : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(fontSize = userInput.fontSize.reset())
    }
}
