/*
 * Returns a copy of a TextUserInput whose stroke width is reset, leaving every other field
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithStrokeWidth : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        val stroke = userInput.stroke
        val width = stroke.width
        return userInput.copy(stroke = stroke.copy(width = width.reset()))
    }
}
