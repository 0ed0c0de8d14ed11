package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_preview_started

/**
 * This event takes no parameters. Every field of import_preview_started is sent as an explicit
 * null.
 */
class ImportPreviewStartedEvent() : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_preview_started = import_preview_started()
        ltBaseEvent.appTrimVideoLengthLimit = null
        ltBaseEvent.appTrimVideoLengthSubscriptionRestrictionLimit = null
        ltBaseEvent.assetId = null
        ltBaseEvent.flowId = null
        ltBaseEvent.presentationId = null
        ltBaseEvent.processId = null
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportPreviewStartedEvent) return false
        // Every value is always null, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        // All instances are equal, so they share one hash code.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // This is fixed text that mirrors the nulls written in toLTBaseEvent. Update it if those
        // fields change.
        return "ImportPreviewStartedEvent(appTrimVideoLengthLimit=null, appTrimVideoLengthSubscriptionRestrictionLimit=null, assetId=null, flowId=null, presentationId=null, processId=null)"
    }

}
