package com.dravelin.analytics.core.delta.storage

/**
 * File-private shorthand for the stored event type.
 */
private typealias EventT = SQLiteEventStorage.Event

/**
 * The Delta event store. Events wait as PENDING, are FETCHED into a batch, SENDING while the
 * batch is out, then removed or kept with their outcome.
 */
interface SQLiteEventStorageInterface<T> {
    suspend fun removeNonPendingEvents()
    suspend fun removeEvent(eventId: String)
    suspend fun markSending(eventId: String)
    suspend fun markSent(eventId: String)
    suspend fun markTransmissionFailed(eventId: String)
    suspend fun markPending(eventId: String)
    suspend fun markNotEssential(eventId: String)
    suspend fun markFetched(eventId: String)
    suspend fun clearStorage()
    suspend fun fetchPendingEvent(): EventAndMetaData?
    suspend fun insertEvent(eventAndMetaData: EventAndMetaData)
    suspend fun resetFetched()

    /** Drops what is no longer waiting to be sent. */
    suspend fun clear() = removeNonPendingEvents()
    /** A sent event the gateway accepted. */
    suspend fun deleteFetched(id: String) = markSent(id)
    /** A sent event the gateway refused. */
    suspend fun deleteSent(id: String) = markTransmissionFailed(id)
    /** A non-essential event skipped while the user opted out. */
    suspend fun deleteFailed(id: String) = markNotEssential(id)
    suspend fun markFailed(id: String) = markTransmissionFailed(id)
    suspend fun getNextEvent() = fetchPendingEvent()
    suspend fun insert(eventAndMetaData: EventAndMetaData) = insertEvent(eventAndMetaData)
}
