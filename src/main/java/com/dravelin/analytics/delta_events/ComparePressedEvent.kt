/*
 * Maps a compare-pressed record onto a new compare_pressed object, assigning all five fields
 * unchanged and returning it as an LTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.compare_pressed

data class ComparePressedEvent (
        val cameraSessionId: String? = null,
        val featureUsageId: String? = null,
        val numUsagesInARow: kotlin.Int = 0,
        val screenName: String? = null,
        val screenUsageId: String? = null
        ) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        val event = compare_pressed()
        event.cameraSessionId = cameraSessionId
        event.featureUsageId = featureUsageId
        // numUsagesInARow is a non-null Int defaulting to 0, so an omitted count is sent as zero.
        event.numUsagesInARow = numUsagesInARow
        event.screenName = screenName
        event.screenUsageId = screenUsageId
        return event
    }
}
