package com.dravelin.analytics.delta_events

/**
 * An app event that turns into the Avro record the Delta pipeline stores and sends.
 */
interface DeltaEvent {
    fun toLTBaseEvent(): LTBaseEvent
}
