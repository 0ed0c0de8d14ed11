/*
 * Returns a copy of the given TextUserInput with only its line spacing reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithLineSpacing : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(lineSpacing = userInput.lineSpacing.reset())
    }
}
