/*
 * Holds one set of image adjustment values plus an optional segmentation key as an immutable
 * ProcessorModel, with an id and a caching flag for the processor layer.
 */
package com.dravelin.libAdjust

import com.dravelin.libProcessor.process.ProcessorModel
import java.util.UUID

data class AdjustModel(val brightness: Float,
                       val contrast: Float,
                       val saturation: Float,
                       val exposure: Float,
                       val offset: Float,
                       val temperature: Float,
                       val tint: Float,
                       val hueDegrees: Float,
                       val vibrance: Float,
                       val shadows: Float,
                       val fade: Float,
                       val highlights: Float,
                       val sharpness: Float,
                       val fine: Float,
                       val grain: Float,
                       val structure: Float,
                       val segmentationKey : String?,
                       override val uuid: String,
                       override val shouldCache : Boolean) : ProcessorModel {

    companion object {
        /**
         * Every float is zero, segmentationKey is null and shouldCache is false; the uuid is
         * generated once, when the companion is first initialized, so every use of defaults shares
         * that same uuid unless copy() replaces it.
         */
        val defaults = AdjustModel(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0F, null,
            UUID.randomUUID().toString(), false)
    }
}
