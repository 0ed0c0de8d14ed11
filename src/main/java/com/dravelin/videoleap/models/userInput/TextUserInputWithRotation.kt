/*
 * Returns a copy of the given TextUserInput with only its rotation reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithRotation : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(rotation = userInput.rotation.reset())
    }
}
