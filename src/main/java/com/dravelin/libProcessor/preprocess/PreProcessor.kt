/*
 * Defines a named, disposable step that decides from Params whether it applies to a texture, then
 * suspends to produce a PreProcessorResult.
 */
package com.dravelin.libProcessor.preprocess

import com.dravelin.common.render.DisposableResource

interface PreProcessor : DisposableResource {
    val name: String
    fun requiresProcessing(params: Params): Boolean
    fun canProcess(params: Params): Boolean
    suspend fun process(params: Params): PreProcessorResult

    /**
     * Creates an in-flight result representing work in progress.
     * Override if processor needs custom in-flight results.
     */
    fun createInFlightResult(params: Params): PreProcessorResult {
        // The default placeholder has this processor's name, no results, the given params, and
        // InFlight status, which is not retryable.
        return PreProcessorResult(
            processorName = name,
            results = emptyMap(),
            status = PreProcessorResult.Status.InFlight,
            params = params
        )
    }

    /**
     * previousTextureUuid is null when no earlier texture is given.
     */
    data class Params(
        val textureUuid: String,
        val reason: SnapshotReason,
        val previousTextureUuid: String?
    )
}
