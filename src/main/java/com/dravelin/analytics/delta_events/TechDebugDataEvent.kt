/*
 * Pairs debug data with a context label and copies both onto a new tech_debug_data object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.tech_debug_data

/**
 * context defaults to "generalOnClickReport"; debugData has no default.
 */
data class TechDebugDataEvent(
    val context: CharSequence = "generalOnClickReport",

    val debugData: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = tech_debug_data()
        event.context = context
        event.debugData = debugData

        return event

    }
}
