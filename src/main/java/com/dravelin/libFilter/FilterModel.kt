/*
 * Processor model for one filter, named by its lookup path; the uuid is random per instance unless
 * passed in.
 */
package com.dravelin.libFilter

import com.dravelin.libProcessor.process.ProcessorModel
import java.util.UUID

data class FilterModel(
    val name: String,
    val intensity: Float,
    override val uuid: String = UUID.randomUUID().toString(),
    override val shouldCache: Boolean = false
) : ProcessorModel
