/*
 * Wraps the data of one message view presentation in an immutable value and, each time
 * toLTBaseEvent is called, copies it onto a freshly built message_view_presented object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.message_view_presented

data class MessageViewPresentedEvent @JvmOverloads constructor(
    val context: CharSequence?,
    val presentationId: CharSequence,
    val source: CharSequence?,
    val sourceFlowId: CharSequence?,
    val viewName: CharSequence,
    val viewType: CharSequence = "popup"
) :
    DeltaEvent {
    /**
     * For the case with no context: it passes a null context and the viewName "rate_limited", and
     * leaves viewType at "popup".
     */
    constructor(presentationId: CharSequence, source: CharSequence?, sourceFlowId: CharSequence?) :
        this(null, presentationId, source, sourceFlowId, "rate_limited")

    override fun toLTBaseEvent(): LTBaseEvent = message_view_presented().apply {
        presentationId = this@MessageViewPresentedEvent.presentationId
        source = this@MessageViewPresentedEvent.source
        sourceFlowId = this@MessageViewPresentedEvent.sourceFlowId
        context = this@MessageViewPresentedEvent.context
        viewName = this@MessageViewPresentedEvent.viewName
        viewType = this@MessageViewPresentedEvent.viewType
    }
}
