/*
 * Returns a copy of the given TextUserInput with only its text color reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithColor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(color = userInput.color.reset())
    }
}
