package com.dravelin.analytics.core.delta

import com.dravelin.analytics.core.delta.DeltaAnalyticsEngine.Companion.collectEventsForTransmission
import com.dravelin.analytics.core.delta.DeltaAnalyticsEngine.Companion.transmitWithExponentialBackoff
import com.dravelin.data.avro.PutRecord

/**
 * Drains storage into batches, sends them, and removes every event the server reported on.
 */
internal class CollectAndSubmitAction(private val owner: DeltaAnalyticsEngine) {
    suspend fun run() {
        // Collect batches until an empty one is returned
        val batchSequence = mutableListOf<List<PutRecord>>()
        // Every batch is collected before any is sent. The first empty batch ends collection.
        do {
            val batch = owner.collectEventsForTransmission()
            batchSequence.add(batch)
        } while (batch.isNotEmpty())
        // Drops the empty batch that ended the loop.
        val batches = batchSequence.filter { it.isNotEmpty() }
        for (batch in batches) {
            val handledEvents = owner.transmitWithExponentialBackoff(batch)
            for (handledEvent in handledEvents) {
                // Events missing from the response details are not removed here.
                if (!handledEvent.handledSuccessfully) {
                    //Remove events whose response was not ok from storage so they do not get sent again
                    owner.storage.deleteSent(handledEvent.eventId)
                } else {
                    //Remove events that we successfully sent.
                    owner.storage.deleteFetched(handledEvent.eventId)
                }
            }
        }
    }
}
