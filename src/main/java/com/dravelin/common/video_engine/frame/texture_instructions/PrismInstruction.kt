/*
 * Bundles prism effect settings as an immutable value: a shift amount, a center and radius, the
 * surface-to-canvas scale and the canvas aspect ratio. All five properties take part in the
 * hand-written equality, hashing and string form.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class PrismInstruction(val shift: Float, val center: Vector2, val radius: Float,
                       val surfaceToCanvasScale: Vector2,
                       val canvasAspectRatio: Float) : EffectInstruction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrismInstruction) return false
        // The three Float fields use compareTo == 0, so NaN equals NaN and 0.0f differs from
        // -0.0f, the same distinction Float.hashCode makes.
        return shift.compareTo(other.shift) == 0 && center == other.center &&
                radius.compareTo(other.radius) == 0 &&
                surfaceToCanvasScale == other.surfaceToCanvasScale &&
                canvasAspectRatio.compareTo(other.canvasAspectRatio) == 0
    }

    override fun hashCode(): Int {
        var result = shift.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        result = 31 * result + canvasAspectRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrismInstruction(" +
                "shift=$shift, " +
                "center=$center, " +
                "radius=$radius, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale, " +
                "canvasAspectRatio=$canvasAspectRatio" +
                ")"
    }
}
