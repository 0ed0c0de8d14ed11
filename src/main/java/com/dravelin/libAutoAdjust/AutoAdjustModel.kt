/*
 * Processor model with scale 0.5 by default, a new random uuid for each instance unless one is
 * given, and caching off.
 */
package com.dravelin.libAutoAdjust

import com.dravelin.libProcessor.process.ProcessorModel
import java.util.UUID

data class AutoAdjustModel(val scale: Float = 0.5f, override val uuid: String = UUID.randomUUID().toString(),
                           override val shouldCache: Boolean = false) : ProcessorModel
