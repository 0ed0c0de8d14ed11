/*
 * Pairs a Frame with an EffectInstruction. Equality and hashing defer entirely to Frame's and the
 * effect's own equals and hashCode, so this wrapper is only as value-like as those two types are.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.video_engine.frame.Frame

class TextEffectInstruction(val frame: Frame, val effectInstruction: EffectInstruction) : TextureInstruction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextEffectInstruction) return false
        return frame == other.frame && effectInstruction == other.effectInstruction
    }

    override fun hashCode(): Int {
        var result = frame.hashCode()
        result = 31 * result + effectInstruction.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextEffectInstruction(" +
                "frame=$frame, " +
                "effectInstruction=$effectInstruction" +
                ")"
    }
}
