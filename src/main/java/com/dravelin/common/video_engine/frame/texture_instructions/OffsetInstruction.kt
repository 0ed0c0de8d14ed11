/*
 * Holds the settings of an offset effect as an immutable value: direction, easing, speed, starting
 * offset, gap, wiggle amount and seed, the current time and effect length in microseconds, the
 * surface-to-canvas scale and a background color. equals, hashCode and toString are written out by
 * hand over all eleven properties, so two instructions built from the same values compare equal
 * and hash alike.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector4

class OffsetInstruction(val direction: Int, val ease: Float, val speed: Float,
                        val initialOffset: Float, val gap: Float, val timeUs: Long,
                        val effectDurationUs: Long, val wiggle: Float, val wiggleSeed: Int,
                        val surfaceToCanvasScale: Vector2,
                        val backgroundColor: Vector4) : EffectInstruction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetInstruction) return false
        // Floats are compared with compareTo rather than ==, so NaN matches NaN and 0.0f differs
        // from -0.0f; Float.hashCode below draws the same line, which keeps equal instructions
        // hashing equal.
        return direction == other.direction && ease.compareTo(other.ease) == 0 &&
                speed.compareTo(other.speed) == 0 &&
                initialOffset.compareTo(other.initialOffset) == 0 &&
                gap.compareTo(other.gap) == 0 && timeUs == other.timeUs &&
                effectDurationUs == other.effectDurationUs &&
                wiggle.compareTo(other.wiggle) == 0 &&
                wiggleSeed == other.wiggleSeed && surfaceToCanvasScale == other.surfaceToCanvasScale &&
                backgroundColor == other.backgroundColor
    }

    override fun hashCode(): Int {
        // Starts from the Int direction and folds in each property with the multiplier 31, in the
        // same order as equals, and overflow just wraps. For direction 2 the next step gives 62
        // plus ease's hash.
        var result = direction
        result = 31 * result + ease.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + initialOffset.hashCode()
        result = 31 * result + gap.hashCode()
        result = 31 * result + timeUs.hashCode()
        result = 31 * result + effectDurationUs.hashCode()
        result = 31 * result + wiggle.hashCode()
        result = 31 * result + wiggleSeed
        result = 31 * result + surfaceToCanvasScale.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffsetInstruction(" +
                "direction=$direction, " +
                "ease=$ease, " +
                "speed=$speed, " +
                "initialOffset=$initialOffset, " +
                "gap=$gap, " +
                "timeUs=$timeUs, " +
                "effectDurationUs=$effectDurationUs, " +
                "wiggle=$wiggle, " +
                "wiggleSeed=$wiggleSeed, " +
                "surfaceToCanvasScale=$surfaceToCanvasScale, " +
                "backgroundColor=$backgroundColor" +
                ")"
    }
}
