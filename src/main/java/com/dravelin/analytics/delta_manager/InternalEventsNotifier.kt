/*
 * Turns calls from the public manager into InternalEvent values on one shared flow. Each method
 * launches a coroutine on the Default dispatcher that emits one event, so callers never suspend,
 * and the order of events from separate calls is not guaranteed.
 */
package com.dravelin.analytics.delta_manager

import com.dravelin.analytics.delta_events.LTBaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Shared events flow used for one time events and messages transports.
 */
object InternalEventsNotifier {
    /**
     * With no replay, events emitted while nobody subscribes are dropped; the ten extra slots
     * buffer slow subscribers.
     */
    val mutableEvents = MutableSharedFlow<InternalEvent>(extraBufferCapacity = 10)
    val events = mutableEvents.asSharedFlow()
    val scope = CoroutineScope(Dispatchers.Default)

    fun cleanStorage() {
        scope.launch { mutableEvents.emit(CLEAN_STORAGE) }
    }

    fun deviceInfoLogUpdate() {
        scope.launch { mutableEvents.emit(DEVICE_INFO_LOG) }
    }

    fun flush() {
        scope.launch { mutableEvents.emit(FLUSH) }
    }

    fun customEvent(event: LTBaseEvent) {
        scope.launch { mutableEvents.emit(CUSTOM_LT_EVENT(event)) }
    }

    fun optIn(enabled: Boolean) {
        scope.launch { mutableEvents.emit(OPT_IN(enabled)) }
    }

    fun setPushNotificationToken(token: String) {
        scope.launch { mutableEvents.emit(PUSH_TOKEN(token)) }
    }
}
