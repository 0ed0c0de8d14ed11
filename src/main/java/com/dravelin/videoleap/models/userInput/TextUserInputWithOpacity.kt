/*
 * Returns a copy of the given TextUserInput with only its opacity reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithOpacity : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(opacity = userInput.opacity.reset())
    }
}
