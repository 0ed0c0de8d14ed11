package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_screen_dismissed

@Deprecated("")
class ImportScreenDismissedEvent() : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_screen_dismissed = import_screen_dismissed()
        ltBaseEvent.assetSelectedJson = null
        ltBaseEvent.filledSlotsCount = null
        ltBaseEvent.importScreenType = null
        ltBaseEvent.presentationId = null
        ltBaseEvent.reason = null
        ltBaseEvent.subscreenName = null
        ltBaseEvent.subscreenPresentationId = null
        ltBaseEvent.templateEditingFlowId = null
        return ltBaseEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImportScreenDismissedEvent) return false
        // Every value is always null, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        // All instances are equal, so they share one hash.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // This is fixed text listing the same eight null fields as toLTBaseEvent. Update both
        // together.
        return "ImportScreenDismissedEvent(assetSelectedJson=null, filledSlotsCount=null, importScreenType=null, presentationId=null, reason=null, subscreenName=null, subscreenPresentationId=null, templateEditingFlowId=null)"
    }

}
