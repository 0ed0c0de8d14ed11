/*
 * Returns a copy of a TextUserInput whose shadow opacity is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithShadowOpacity : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val shadow = userInput.shadow
        val opacity = shadow.opacity
        return userInput.copy(shadow = shadow.copy(opacity = opacity.reset()))
    }
}
