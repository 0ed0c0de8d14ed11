/*
 * Wraps another texture instruction for distance-field rendering. Equality, hashing and text come
 * from the wrapped instruction plus a fixed scale, so wrappers can nest to any depth.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class DistanceFieldInstruction(
    val textureInstruction: TextureInstruction
) : TextureInstruction {
    /**
     * Always Vector2.ONES and not a constructor parameter, so it never differs between
     * instances; equality effectively depends only on textureInstruction.
     */
    val surfaceToCanvasScale = Vector2.ONES

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistanceFieldInstruction) return false
        // Comparing two wrappers recursively compares whatever instructions they wrap.
        if (textureInstruction != other.textureInstruction) return false
        if (surfaceToCanvasScale != other.surfaceToCanvasScale) return false
        return true
    }

    /**
     * With the scale constant, the result is 31 times the wrapped hash plus one fixed term, so
     * equal wrapped instructions give equal hashes.
     */
    override fun hashCode(): Int {
        var result = textureInstruction.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String =
        "DistanceFieldInstruction(textureInstruction=$textureInstruction, surfaceToCanvasScale=$surfaceToCanvasScale)"
}
