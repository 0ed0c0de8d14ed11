/*
 * Holds the two colors of a duotone effect as mutable lateinit fields, with equality, hashing and
 * text written by hand. Both colors must be assigned before any of those methods is called.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.SolidColor

class DuotoneInstruction : EffectInstruction() {

    lateinit var firstColor: SolidColor
    lateinit var secondColor: SolidColor

    /**
     * Order matters: swapping firstColor and secondColor gives an unequal instruction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuotoneInstruction) return false
        if (firstColor != other.firstColor) return false
        if (secondColor != other.secondColor) return false
        return true
    }

    /**
     * Gives 31*h1+h2 for color hashes h1 and h2, so swapped colors hash differently unless h1
     * equals h2.
     */
    override fun hashCode(): Int {
        var result = firstColor.hashCode()
        result = 31 * result + secondColor.hashCode()
        return result
    }

    override fun toString(): String = "DuotoneInstruction(firstColor=$firstColor, secondColor=$secondColor)"
}
