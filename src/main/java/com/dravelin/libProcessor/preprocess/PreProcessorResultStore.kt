package com.dravelin.libProcessor.preprocess

import com.dravelin.libUtil.sync.SynchronizedArrayMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Store for processors to communicate intermediate results with the pipeline.
 */
@Singleton
class PreProcessorResultStore @Inject constructor() {

    /**
     * Results are keyed by texture and processor, so one texture can hold a separate result from
     * each processor.
     */
    data class MultiKey(val uuid: String, val processorName: String)

    private val resultFlows = SynchronizedArrayMap<MultiKey, MutableStateFlow<PreProcessorResult?>>()
    private val listeners = SynchronizedArrayMap<MultiKey, (PreProcessorResult) -> Unit>()

    /**
     * Stores a processor result and notifies the listener registered for its key, if any.
     */
    fun storeResult(uuid: String, result: PreProcessorResult) {
        /**
         * The key's processor name comes from the result, not from a parameter.
         */
        val key = MultiKey(uuid, result.processorName)

        // Ensure flow exists for this key
        val flow = synchronized(resultFlows) { resultFlows.get(key) ?: run {
            val newFlow = MutableStateFlow<PreProcessorResult?>(result)
            resultFlows.put(key, newFlow)
            newFlow
        } }

        // Update the flow value
        flow.value = result
        /**
         * Removing before invoking makes each listener one-shot.
         */
        val callback = listeners.remove(key)
        callback?.invoke(result)
    }

    /**
     * Gets a result for a specific texture UUID and processor name.
     */
    fun getResult(uuid: String, processorName: String): PreProcessorResult? {

        val key = MultiKey(uuid, processorName)
        val flow = resultFlows.get(key)
        return flow?.value
    }

    /**
     * Observes segmentation results for a given uuid
     */
    fun observeSegmentation(uuid: String): StateFlow<PreProcessorResult?> {
        val key = MultiKey(uuid, "segmentation")
        return synchronized(resultFlows) { resultFlows.get(key) ?: run {
            // A null placeholder lets callers observe before segmentation stores anything;
            // storeResult later updates this same flow.
            resultFlows.put(key, MutableStateFlow<PreProcessorResult?>(null))
            resultFlows.get(key)!!
        } }
    }

    /**
     * Suspends until a result for this texture+processor is available (and not in-flight)
     */
    suspend fun awaitResult(uuid: String, processorName: String): PreProcessorResult {
        val key = MultiKey(uuid, processorName)
        val hasKey = synchronized(resultFlows) {
            resultFlows.map.containsKey(key)
        }
        if (!hasKey) {
            // Polled as below: a flow of stored keys (no replay, one buffer slot) missed a key stored
            // between the check above and the subscription, and dropped one stored while the waiter
            // had not taken the last (a render waited for good). A null placeholder from
            // observeSegmentation is not a stored result: the key update came only from storeResult.
            while (resultFlows.get(key)?.value.let { it?.status == null || it.status == PreProcessorResult.Status.InFlight }) delay(50)
            return resultFlows.get(key)!!.value!!
        }
        // Polls every 50 ms until the status is anything but InFlight. A null placeholder keeps it
        // waiting.
        while (true) {
            val flow = resultFlows.get(key)!!
            if (flow.value?.status != null && flow.value?.status != PreProcessorResult.Status.InFlight) {
                return flow.value!!
            }
            delay(50)
        }
    }

    /**
     * Finds the texture UUID that had a specific previous texture and processor.
     */
    fun findUuidByPreviousTexture(previousTextureId: String, processorName: String): String? {
        val entries = synchronized(resultFlows) {
            resultFlows.map.toMap().entries
        }
        // Returns the uuid of the first match in map order, or null when no result matches.
        return entries.firstOrNull {
            val flow = it.value
            val result = flow.value

            result != null &&
                    result.processorName == processorName &&
                    result.params.previousTextureUuid == previousTextureId
        }?.key?.uuid
    }
}
