/*
 * Describes text to render: the content, font and size, alignment, color, glyph and line spacing,
 * a maximum width, an optional shadow and stroke, and extra padding in pixels. It is declared as a
 * data class, but its explicit equals, hashCode and toString replace the generated ones, while
 * copy and the componentN functions are still generated.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.types.Alignment
import com.dravelin.common.video_engine.types.Font
import com.dravelin.common.video_engine.types.Shadow
import com.dravelin.common.video_engine.types.Stroke

data class TextInstruction(val text: String, val font: Font, val fontSize: Float, val alignment: Alignment, val color: Color, val glyphSpacing: Float, val lineSpacing: Float, val maximalWidth: Float, val shadow: Shadow?, val stroke: Stroke?, val extraPaddingPixels: Float) : TextureInstruction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInstruction) return false
        // Float fields compare with compareTo == 0, so NaN matches NaN and 0.0f differs from
        // -0.0f; shadow and stroke match when both are null.
        return text == other.text && font == other.font && fontSize.compareTo(other.fontSize) == 0 &&
                alignment == other.alignment && color == other.color &&
                glyphSpacing.compareTo(other.glyphSpacing) == 0 &&
                lineSpacing.compareTo(other.lineSpacing) == 0 &&
                maximalWidth.compareTo(other.maximalWidth) == 0 &&
                shadow == other.shadow && stroke == other.stroke &&
                extraPaddingPixels.compareTo(other.extraPaddingPixels) == 0
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + font.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + glyphSpacing.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + maximalWidth.hashCode()
        // A null shadow or stroke adds 0 to the hash, so when both are null these two steps only
        // multiply the running value by 31 each.
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + extraPaddingPixels.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextInstruction(" +
                "text=$text, " +
                "font=$font, " +
                "fontSize=$fontSize, " +
                "alignment=$alignment, " +
                "color=$color, " +
                "glyphSpacing=$glyphSpacing, " +
                "lineSpacing=$lineSpacing, " +
                "maximalWidth=$maximalWidth, " +
                "shadow=$shadow, " +
                "stroke=$stroke, " +
                "extraPaddingPixels=$extraPaddingPixels" +
                ")"
    }
}
