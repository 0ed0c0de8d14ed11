/*
 * Describes a displacement effect: offset and scale, which map channels drive horizontal and
 * vertical displacement, the map format, and image texture instructions for the map and its UV
 * data. All eight fields are lateinit and set after construction. equals, hashCode and toString
 * each read every field, so the instance must be fully populated before any of them runs.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.timeline.visual_models.DisplacementEffectModel

class DisplacementInstruction : EffectInstruction() {
    lateinit var offset: Vector2
    lateinit var scale: Vector2
    lateinit var horizontalChannel: DisplacementEffectModel.DisplacementChannel
    lateinit var verticalChannel: DisplacementEffectModel.DisplacementChannel
    lateinit var displacementMapFormat: DisplacementEffectModel.MapFormat
    lateinit var mapTextureInstruction: ImageTextureInstruction
    lateinit var mapUVTextureInstruction: ImageTextureInstruction
    lateinit var surfaceToCanvasScale: Vector2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplacementInstruction) return false
        if (offset != other.offset) return false
        if (scale != other.scale) return false
        if (horizontalChannel != other.horizontalChannel) return false
        if (verticalChannel != other.verticalChannel) return false
        if (displacementMapFormat != other.displacementMapFormat) return false
        // Image texture instructions are compared with their own equals, so two displacement
        // instructions match only when both referenced textures also compare equal.
        if (mapTextureInstruction != other.mapTextureInstruction) return false
        if (mapUVTextureInstruction != other.mapUVTextureInstruction) return false
        if (surfaceToCanvasScale != other.surfaceToCanvasScale) return false
        return true
    }

    /**
     * Follows the field order of equals: after offset hash h0 and scale hash h1 the running result
     * is 31*h0+h1, and each later field multiplies it by 31 again.
     */
    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + horizontalChannel.hashCode()
        result = 31 * result + verticalChannel.hashCode()
        result = 31 * result + displacementMapFormat.hashCode()
        result = 31 * result + mapTextureInstruction.hashCode()
        result = 31 * result + mapUVTextureInstruction.hashCode()
        result = 31 * result + surfaceToCanvasScale.hashCode()
        return result
    }

    override fun toString(): String =
        "DisplacementInstruction(offset=$offset, scale=$scale, horizontalChannel=$horizontalChannel, " +
            "verticalChannel=$verticalChannel, displacementMapFormat=$displacementMapFormat, " +
            "mapTextureInstruction=$mapTextureInstruction, mapUVTextureInstruction=$mapUVTextureInstruction, " +
            "surfaceToCanvasScale=$surfaceToCanvasScale)"
}
