/*
 * Holds toolbar state fields and copies each onto a new toolbar_active_state object when converted
 * to an LTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.toolbar_active_state

/**
 * Every field defaults to null, so toolbarState may be true, false or null.
 */
data class ToolbarActiveStateEvent(
    val flowId: CharSequence? = null,

    val toolbarName: CharSequence? = null,

    val toolbarState: Boolean? = null,

    val viewName: CharSequence? = null
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = toolbar_active_state()
        event.flow_id = flowId
        event.toolbar_name = toolbarName
        event.toolbar_state = toolbarState
        event.view_name = viewName

        return event

    }
}
