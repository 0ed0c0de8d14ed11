/*
 * Carries the settings of a shake effect as an immutable value: intensity, density, scale, a time
 * value, a random seed and the surface-to-canvas scale. Since time and randomSeed are part of
 * equality, two instructions with different times or seeds never compare equal, even when their
 * strength settings match.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2

class ShakeInstruction(val intensity: Float, val density: Float, val scale: Float, val time: Long,
                       val randomSeed: Int, val surfaceToCanvasScale: Vector2) : EffectInstruction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShakeInstruction) return false
        return intensity.compareTo(other.intensity) == 0 && density.compareTo(other.density) == 0 &&
                scale.compareTo(other.scale) == 0 &&
                time == other.time && randomSeed == other.randomSeed &&
                surfaceToCanvasScale == other.surfaceToCanvasScale
    }

    override fun hashCode(): Int {
        var result = intensity.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + scale.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so times that differ only above
        // bit 31 still change the hash.
        result = 31 * result + time.hashCode()
        result = 31 * result + randomSeed
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShakeInstruction(" +
                "intensity=$intensity, " +
                "density=$density, " +
                "scale=$scale, " +
                "time=$time, " +
                "randomSeed=$randomSeed, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale" +
                ")"
    }
}
