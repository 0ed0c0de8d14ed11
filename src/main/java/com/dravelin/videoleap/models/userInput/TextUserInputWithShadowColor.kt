/*
 * Returns a copy of a TextUserInput whose shadow color is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithShadowColor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val shadow = userInput.shadow
        val color = shadow.color
        return userInput.copy(shadow = shadow.copy(color = color.reset()))
    }
}
