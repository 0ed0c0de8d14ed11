/*
 * Describes a highlight step by intensity and segmentation key, with a fresh random uuid and
 * caching off unless given.
 */
package com.dravelin.libSegmentation.highlight

import com.dravelin.libProcessor.process.ProcessorModel
import java.util.UUID

data class HighlightModel(
    val intensity: Float,
    val segmentationKey: String,
    override val uuid: String = UUID.randomUUID().toString(),
    override val shouldCache: Boolean = false
) : ProcessorModel
