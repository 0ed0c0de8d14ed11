/*
 * Returns a copy of the given TextUserInput with only its scale reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithScale : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(scale = userInput.scale.reset())
    }
}
