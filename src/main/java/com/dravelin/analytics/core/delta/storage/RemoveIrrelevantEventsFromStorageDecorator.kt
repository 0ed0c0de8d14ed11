/*
 * Forwards every storage call to the wrapped storage. While the removal flag is set, the three
 * delete calls become a plain removal of the event instead. Whenever the flag turns true, the
 * whole storage is also cleared, from a collector started at construction.
 */
package com.dravelin.analytics.core.delta.storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Wraps an SQLiteEventStorageInterface and facilitates the removal of irrelevant events.
 */
class RemoveIrrelevantEventsFromStorageDecorator<T>(
    val storage: SQLiteEventStorageInterface<T>,
    val shouldRemoveIrrelevantEventsFromStorage: ShouldRemoveIrrelevantEventsFromStorage
) : SQLiteEventStorageInterface<T> by storage {

    /**
     * A state flow replays its current value to a new collector, so a flag that is already true at
     * construction clears storage at once. It skips repeats of an equal value, so only a change to
     * true clears again.
     */
    init {
        shouldRemoveIrrelevantEventsFromStorage.shouldRemoveIrrelevantEvents.asStateFlow().onEach {
            if (it) clear()
        }.launchIn(CoroutineScope(Dispatchers.Default))
    }

    override suspend fun clear() {
        storage.clear()
    }

    override suspend fun removeEvent(id: String) {
        storage.removeEvent(id)
    }

    override suspend fun markFetched(id: String) {
        storage.markFetched(id)
    }

    override suspend fun deleteFetched(id: String) {
        // The flag is read on each call, so the choice between removal and the storage's own
        // delete follows its latest value.
        if (shouldRemoveIrrelevantEventsFromStorage.getShouldRemoveIrrelevantEvents) {
            removeEvent(id)
        } else {
            storage.deleteFetched(id)
        }
    }

    override suspend fun deleteSent(id: String) {
        if (shouldRemoveIrrelevantEventsFromStorage.getShouldRemoveIrrelevantEvents) {
            removeEvent(id)
        } else {
            storage.deleteSent(id)
        }
    }

    override suspend fun markSending(id: String) {
        storage.markSending(id)
    }

    override suspend fun deleteFailed(id: String) {
        if (shouldRemoveIrrelevantEventsFromStorage.getShouldRemoveIrrelevantEvents) {
            removeEvent(id)
        } else {
            storage.deleteFailed(id)
        }
    }

    override suspend fun markFailed(id: String) {
        storage.markFailed(id)
    }

    override suspend fun resetFetched() {
        storage.resetFetched()
    }

    override suspend fun getNextEvent(): EventAndMetaData? {
        return storage.getNextEvent()
    }

    override suspend fun insert(eventAndMetaData: EventAndMetaData) {
        storage.insert(eventAndMetaData)
    }
}
