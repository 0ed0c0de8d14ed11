/*
 * Serializes one event to Avro and records its environment-specific id and byte size. Events
 * larger than maxPayloadBytes throw EventTooBigException before insertEvent runs, so nothing is
 * stored for them. Stored events wait in SQLite until collectAndSubmit picks them up.
 */
package com.dravelin.analytics.core.delta

import com.dravelin.analytics.core.delta.storage.EventAndMetaData
import com.dravelin.analytics.delta_events.LTBaseEvent
import com.dravelin.analytics.delta_manager.getEventIdForEnvironment
import timber.log.Timber

internal class SendEventAction(private val event: LTBaseEvent, private val owner: DeltaAnalyticsEngine) {
    suspend fun run() {
        Timber.tag("AnalyticsEventManager").d("Enqueuing AVRO event: (${event.javaClass.name}) $event")
        val avroBuffer = event.toByteBuffer()
        val eventToSend = EventAndMetaData(
            event,
            event.getEventIdForEnvironment(owner.environment),
            avroBuffer.array().size.toLong(),
            owner.environment
        ).apply {
            if (avroSizeInBytes > owner.maxPayloadBytes) {
                throw EventTooBigException(event)
            }
        }
        owner.storage.storage.insertEvent(eventToSend)
    }
}
