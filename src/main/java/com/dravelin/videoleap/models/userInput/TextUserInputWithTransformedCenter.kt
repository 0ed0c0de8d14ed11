/*
 * Calls applyTransform on the input's center, then always throws NullPointerException instead of
 * returning.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithTransformedCenter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        userInput.center.applyTransform()
        throw NullPointerException()
    }
}
