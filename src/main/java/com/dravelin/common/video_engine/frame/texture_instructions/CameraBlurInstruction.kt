/*
 * Carries mutable camera-blur parameters as an EffectInstruction, with equality, hashing and text
 * written by hand over all five fields. center and surfaceToCanvasScale are lateinit, so both must
 * be assigned before equals, hashCode or toString runs, or those calls throw
 * UninitializedPropertyAccessException.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class CameraBlurInstruction : EffectInstruction() {
    var intensity: Float = 0.0f
    var blurType: Int = 0
    lateinit var center: Vector2
    var rotation: Float = 0.0f
    lateinit var surfaceToCanvasScale: Vector2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraBlurInstruction) return false
        // Floats are compared with compareTo, not ==, so NaN equals NaN and 0.0f differs from
        // -0.0f; this agrees with Float.hashCode in hashCode below.
        if (intensity.compareTo(other.intensity) != 0) return false
        if (blurType != other.blurType) return false
        if (center != other.center) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (surfaceToCanvasScale != other.surfaceToCanvasScale) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, using multiplier 31, so equal instances always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = intensity.hashCode()
        result = 31 * result + blurType.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String =
        "CameraBlurInstruction(intensity=$intensity, blurType=$blurType, center=$center, " +
            "rotation=$rotation, surfaceToCanvasScale=$surfaceToCanvasScale)"
}
