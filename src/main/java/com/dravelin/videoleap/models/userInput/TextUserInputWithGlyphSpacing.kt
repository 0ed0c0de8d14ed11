/*
 * Returns a copy of the given TextUserInput with only its glyph spacing reset.
 */
package com.dravelin.videoleap.models.userInput

internal class TextUserInputWithGlyphSpacing : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val userInput = p1 as TextUserInput
        return userInput.copy(glyphSpacing = userInput.glyphSpacing.reset())
    }
}
