/*
 * Returns a copy of a TextUserInput whose stroke color is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithStrokeColor : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val stroke = userInput.stroke
        val color = stroke.color
        return userInput.copy(stroke = stroke.copy(color = color.reset()))
    }
}
