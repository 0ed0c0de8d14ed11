/*
 * Holds posterize settings in two mutable properties, the level count and the surface-to-canvas
 * scale, with value equality over both.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class PosterizeInstruction : EffectInstruction() {

    /**
     * Must be assigned before hashCode, toString or equals with another instance runs, since each
     * reads it and an unset lateinit property throws.
     */
    lateinit var surfaceToCanvasScale: Vector2
    var numLevels: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosterizeInstruction) return false
        return numLevels == other.numLevels && surfaceToCanvasScale == other.surfaceToCanvasScale
    }

    override fun hashCode(): Int {
        var result = numLevels
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "PosterizeInstruction(" +
                "numLevels=$numLevels, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale" +
                ")"
    }
}
