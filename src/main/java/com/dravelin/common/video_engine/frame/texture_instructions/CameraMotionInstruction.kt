/*
 * Carries mutable camera-motion parameters (scaling, offset, rotation, surface-to-canvas scale) as
 * an EffectInstruction, with value equality written by hand. offset and surfaceToCanvasScale are
 * lateinit and must be set before equals, hashCode or toString runs.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class CameraMotionInstruction : EffectInstruction() {
    var scaling: Float = 0.0f
    lateinit var offset: Vector2
    var rotation: Float = 0.0f
    lateinit var surfaceToCanvasScale: Vector2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraMotionInstruction) return false
        // compareTo gives a total order on floats, so NaN matches NaN and -0.0f does not match
        // 0.0f, consistent with the hash below.
        if (scaling.compareTo(other.scaling) != 0) return false
        if (offset != other.offset) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (surfaceToCanvasScale != other.surfaceToCanvasScale) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scaling.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String =
        "CameraMotionInstruction(scaling=$scaling, offset=$offset, rotation=$rotation, " +
            "surfaceToCanvasScale=$surfaceToCanvasScale)"
}
