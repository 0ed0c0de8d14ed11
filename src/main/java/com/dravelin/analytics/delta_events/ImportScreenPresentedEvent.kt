package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.import_screen_presented

@Deprecated("")
class ImportScreenPresentedEvent() : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val ltBaseEvent: import_screen_presented = import_screen_presented()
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
        if (other !is ImportScreenPresentedEvent) return false
        // Every value is always null, so all instances are equal.
        return true
    }

    override fun hashCode(): Int {
        // All instances are equal, so the hash is constant.
        return 0
    }

    override fun toString(): String {
        // This is fixed text matching the nulls assigned in toLTBaseEvent. Update both together.
        return "ImportScreenPresentedEvent(importScreenType=null, presentationId=null, reason=null, subscreenName=null, subscreenPresentationId=null, templateEditingFlowId=null)"
    }

}
