/*
 * Carries pixelate effect settings as an immutable value: block size, pixel type, a center point
 * with a radius and spread, and the surface-to-canvas scale. Equality, hashing and the debug
 * string are written by hand over all six properties in one shared order.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.timeline.visual_models.PixelateEffectModel

class PixelateInstruction(val pixelateSize: Float, val pixelType: PixelateEffectModel.PixelType,
                          val center: Vector2, val radius: Float, val spread: Float,
                          val surfaceToCanvasScale: Vector2) : EffectInstruction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelateInstruction) return false
        // compareTo == 0 on the Float fields treats NaN as equal to itself and 0.0f as distinct
        // from -0.0f, which matches Float.hashCode; pixelType, center and the scale rely on their
        // own equals.
        return pixelateSize.compareTo(other.pixelateSize) == 0 && pixelType == other.pixelType &&
                center == other.center && radius.compareTo(other.radius) == 0 &&
                spread.compareTo(other.spread) == 0 &&
                surfaceToCanvasScale == other.surfaceToCanvasScale
    }

    override fun hashCode(): Int {
        var result = pixelateSize.hashCode()
        result = 31 * result + pixelType.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + spread.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "PixelateInstruction(" +
                "pixelateSize=$pixelateSize, " +
                "pixelType=$pixelType, " +
                "center=$center, " +
                "radius=$radius, " +
                "spread=$spread, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale" +
                ")"
    }
}
