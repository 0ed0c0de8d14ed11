/*
 * Returns a copy of a TextUserInput whose shadow softness is reset, leaving every other field of
 * it unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithShadowSoftness : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val shadow = userInput.shadow
        val softness = shadow.softness
        return userInput.copy(shadow = shadow.copy(softness = softness.reset()))
    }
}
