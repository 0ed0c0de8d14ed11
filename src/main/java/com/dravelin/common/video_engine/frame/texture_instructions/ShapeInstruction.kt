/*
 * Describes a shape to draw, with its fill color, stroke color and stroke width, as an immutable
 * value. Unlike the effect instructions, it implements TextureInstruction directly rather than
 * extending EffectInstruction, and its equality covers all four properties.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.types.Shape

class ShapeInstruction(val shape: Shape, val fillColor: Color, val strokeColor: Color,
                       val strokeWidth: Float) : TextureInstruction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeInstruction) return false
        // strokeWidth uses compareTo == 0, so widths of 0.0f and -0.0f count as different, and so
        // do their hashes.
        return shape == other.shape && fillColor == other.fillColor && strokeColor == other.strokeColor &&
                strokeWidth.compareTo(other.strokeWidth) == 0
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + fillColor.hashCode()
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShapeInstruction(" +
                "shape=$shape, " +
                "fillColor=$fillColor, " +
                "strokeColor=$strokeColor, " +
                "strokeWidth=$strokeWidth" +
                ")"
    }
}
