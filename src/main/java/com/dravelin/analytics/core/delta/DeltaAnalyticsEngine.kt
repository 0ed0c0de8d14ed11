/*
 * Batches stored analytics events and uploads them through a DeltaAPI client with retries. The
 * constructor checks the batch size and wraps the shared SQLite storage in a decorator that can
 * remove irrelevant events. collectEventsForTransmission drains pending events into PutRecords,
 * subject to opt-out and a byte cap. transmitWithExponentialBackoff marks the records sending,
 * calls transmitBatch, and turns per-event statuses into HandledEvent results. The caller must
 * then delete each handled event from storage.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import com.dravelin.analytics.core.delta.storage.RemoveIrrelevantEventsFromStorageDecorator
import com.dravelin.analytics.core.delta.storage.ShouldRemoveIrrelevantEventsFromStorage
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage
import com.dravelin.analytics.delta_events.LTBaseEvent
import com.dravelin.analytics.delta_events.Schemable
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.analytics.delta_manager.getEventIdForEnvironment
import com.dravelin.data.avro.PutRecord
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlin.math.pow
import kotlin.reflect.KClass

internal class DeltaAnalyticsEngine constructor(
    context: Context,
    internal val environment: DeltaAnalyticsManager.AnalyticsEnvironment,
    private val sourceIdentifier: String,
    private val batchSize: Int,
    keepIrrelevantEvents: Boolean,
) {

    /**
     * Events of these classes are collected even when the opt-out store reads false; all other
     * events are dropped then.
     */
    private val essentialEvents: Set<KClass<out Schemable>> = DeltaConstants.schemableClasses
    /**
     * 2097152 bytes is 2 MiB. It caps the summed Avro size of one batch and the size of any single
     * event accepted by SendEventAction.
     */
    internal val maxPayloadBytes = 2097152

    private val api: DeltaAPI
    private val appContext: Context
    /**
     * Row-state calls (fetch, mark, insert) go to the wrapped SQLite storage via storage.storage,
     * while deletes and clearing go through the decorator itself.
     */
    internal val storage: RemoveIrrelevantEventsFromStorageDecorator<SQLiteEventStorage.Event>

    init {
        // A batchSize outside 1..500 throws IllegalArgumentException before any storage or API is
        // set up.
        require(batchSize in 1..500)

        // init storage
        val shouldRemoveIrrelevantEventsFromStorage = ShouldRemoveIrrelevantEventsFromStorage()
        // The flag is only ever written here, and only to false. Otherwise the decorator keeps the
        // initial value of ShouldRemoveIrrelevantEventsFromStorage.
        if (keepIrrelevantEvents) {
            shouldRemoveIrrelevantEventsFromStorage.shouldRemoveIrrelevantEvents.value = false
        }

        api = DeltaAPI(environment)
        appContext = context.applicationContext
        val sqliteEventStorage = SQLiteEventStorage.getInstance(appContext)
        storage = RemoveIrrelevantEventsFromStorageDecorator(sqliteEventStorage, shouldRemoveIrrelevantEventsFromStorage)
    }

    suspend fun transmitBatch(batchToSend: List<PutRecord>): DeltaHttpResponse {
        val response = try {
            api.putBatch(batchToSend)
        } catch (e: Exception) {
            Timber.tag("AnalyticsEventManager").e(e, "Failed to send events..")
            throw RetryRequestException()
        }
        // Only 429 and 5xx are retried. Any other status code, such as 400, is returned and
        // handled by the caller.
        if (response.errorCode == 429 || response.errorCode in 500..599) {
            Timber.tag("AnalyticsEventManager").e("Failed to send analytics, server error: ${response.errorCode}.")
            throw RetryRequestException()
        }
        return response
    }

    suspend fun sendEvent(event: LTBaseEvent) = SendEventAction(event, this).run()

    suspend fun collectAndSubmit() = CollectAndSubmitAction(this).run()

    suspend fun clearStorage() = storage.clearStorage()

    companion object {

        /**
         * This function collects events to be sent.
         * Note that failed events are not removed from storage here and MUST be removed
         * by the caller to this method.
         */
        internal suspend fun DeltaAnalyticsEngine.collectEventsForTransmission(): List<PutRecord> {
            val batchToSend = mutableListOf<PutRecord>()
            var accumulatePayloadBytes = 0L
            // Each call fetches at most batchSize events and stops early once fetchPendingEvent
            // returns null.
            for (i in 0 until batchSize) {
                val eventToSend = storage.storage.fetchPendingEvent() ?: break
                // Skip non-essential events while the opt-out data store holds false
                val isOptedOut = with(OptOutProvider) { appContext.optOutDataStore }.data.first()
                val isEssential = eventToSend.event::class in essentialEvents
                val shouldSkipEvent = !isOptedOut && !isEssential
                if (!shouldSkipEvent) {
                    // With 2000000 bytes accumulated, a 97152-byte event reaches 2097152 and is
                    // refused. It goes back to pending, and the batch ends without it.
                    if (accumulatePayloadBytes + eventToSend.avroSizeInBytes >= this.maxPayloadBytes) {
                        storage.storage.markPending(eventToSend.event.eventId.toString())
                        break
                    }
                    val putRecord = PutRecord(eventToSend.event.getEventIdForEnvironment(environment),
                        eventToSend.event.eventId.toString(),
                        eventToSend.event.deviceTimestamp.toEpochMilli(),
                        sourceIdentifier, eventToSend.event.toByteBuffer())
                    batchToSend.add(putRecord)
                    accumulatePayloadBytes += eventToSend.avroSizeInBytes
                } else {
                    // Skipped events are deleted outright, so they are never sent later.
                    storage.deleteFailed(eventToSend.event.eventId.toString())
                }
            }
            return batchToSend
        }

        /**
         * Transmits the batch to delta, marking its events as sending. If the request fails with a
         * retryable error the events are marked as fetched again and sending is retried with
         * exponential backoff; after 8 attempts it waits 30 minutes and starts over.
         */
        internal suspend fun DeltaAnalyticsEngine.transmitWithExponentialBackoff(batchToSend: List<PutRecord>): List<HandledEvent> {
            if (batchToSend.isEmpty()) {
                return listOf()
            }
            while (true) {
                // The retry count resets after each 30-minute pause. While errors persist, the
                // function keeps retrying and does not return.
                var retry = 0
                while (retry < 8) {
                    try {
                        // Events are marked sending before every attempt and marked fetched again
                        // when the attempt throws.
                        batchToSend.forEach { putRecord -> storage.storage.markSending(putRecord.eventId.toString()) }
                        val response = transmitBatch(batchToSend)
                        if (response.deltaResponse == null) {
                            Timber.tag("AnalyticsEventManager").e("Failed to send analytics, server error: ${response.errorCode}. Events: $batchToSend.")
                        }

                        // A null deltaResponse yields an empty list, so no event is reported as
                        // handled. An event counts as successful only when its detail status is
                        // 200.
                        val handlingResults = response.deltaResponse?.details?.map {
                            HandledEvent(it.eventId, it.status == 200, "Delta status code: ${it.status}")
                        } ?: listOf()

                        return handlingResults
                    } catch (e: RetryRequestException) {
                        batchToSend.forEach { putRecord -> storage.storage.markFetched(putRecord.eventId.toString()) }
                    }
                    // Attempts 0 to 7 wait 1, 2, 4 … 128 seconds, then 1800000 ms (30 minutes)
                    // passes before a new round.
                    delay((2.0.pow(retry) * 1000.toDouble()).toLong())
                    retry++
                }
                delay(1800000L)
            }
        }

    }
}
