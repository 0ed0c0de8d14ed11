/*
 * Names an asset path for a double-exposure pass; it is never cached, and every cacheKey call
 * returns a fresh random UUID.
 */
package com.dravelin.libDoubleExposure

import com.dravelin.libProcessor.process.ProcessorModel
import java.util.UUID

data class DoubleExposureProcessorModel(val assetPath: String) : ProcessorModel {
    override fun isCacheable(): Boolean {
        return false
    }

    override fun cacheKey(): String {
        return UUID.randomUUID().toString()
    }
}
