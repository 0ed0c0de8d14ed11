package com.dravelin.libProcessor.process

/**
 * The settings of one processing step of a layer. The renderer keeps a step's result under
 * [cacheKey] when [isCacheable] says so.
 */
interface ProcessorModel {
    /** Identifies this step; a model without one of its own is identified by its contents. */
    val uuid: String get() = toString()

    val shouldCache: Boolean get() = false

    /** Whether the step's output has transparent parts. */
    val hasAlpha: Boolean get() = false

    fun cacheKey(): String = uuid

    fun isCacheable(): Boolean = shouldCache

    fun description(): String = toString()

    fun describe(): String = description()
}
