/*
 * Holds the four edges of a scan effect (left, right, top and bottom) plus the surface-to-canvas
 * scale as an immutable value, with equality, hashing and string form written by hand over all
 * five.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class ScanInstruction(val left: Float, val right: Float, val top: Float, val bottom: Float,
                      val surfaceToCanvasScale: Vector2) : EffectInstruction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanInstruction) return false
        return left.compareTo(other.left) == 0 && right.compareTo(other.right) == 0 &&
                top.compareTo(other.top) == 0 && bottom.compareTo(other.bottom) == 0 &&
                surfaceToCanvasScale == other.surfaceToCanvasScale
    }

    override fun hashCode(): Int {
        // Seeds from left and mixes in each later property with 31 in equals order. Because
        // position in the chain affects the result, swapping two edge values usually changes the
        // hash.
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanInstruction(" +
                "left=$left, " +
                "right=$right, " +
                "top=$top, " +
                "bottom=$bottom, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale" +
                ")"
    }
}
