package com.dravelin.libProcessor.preprocess

/**
 * A generic container for intermediate results from a PreProcessor.
 *
 * @param processorName The name of the processor that generated this result
 * @param results The intermediate results of the processor
 * @param status The processing state of this result
 */
data class PreProcessorResult(
    val processorName: String,
    val results: Map<String, Any?>,
    val textureResults: Map<String, String> = emptyMap(),
    val status: Status,
    val params: PreProcessor.Params
) {
    /** A result with no texture outputs. */
    constructor(processorName: String, results: Map<String, Any?>, status: Status, params: PreProcessor.Params) :
        this(processorName, results, emptyMap(), status, params)

    /**
     * Only FailedTransientError is retryable. Complete, InFlight and FailedPermanentError all
     * report false.
     */
    enum class Status(val retryable: Boolean) {
        Complete(false), InFlight(false), FailedTransientError(true), FailedPermanentError(false)
    }

    companion object {
        /**
         * Keeps the name, outputs and status but replaces params. The maps are shared with the
         * source result, not copied.
         */
        fun withParams(result: PreProcessorResult, params: PreProcessor.Params): PreProcessorResult {
            return PreProcessorResult(
                processorName = result.processorName,
                results = result.results,
                textureResults = result.textureResults,
                status = result.status,
                params = params
            )
        }
    }
}
