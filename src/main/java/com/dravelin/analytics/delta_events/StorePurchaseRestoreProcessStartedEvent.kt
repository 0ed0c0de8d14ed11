/*
 * Maps a store purchase-restore start onto a fresh store_purchase_restore_process_started record
 * each time toLTBaseEvent runs, copying all four fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_purchase_restore_process_started

data class StorePurchaseRestoreProcessStartedEvent(
    val flowId: CharSequence?,
    val presentationId: CharSequence?,
    val processId: CharSequence,
    val source: CharSequence? = "default_subscription"
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = store_purchase_restore_process_started()

        processId?.let { event.processId = it }
        event.flowId = flowId
        event.presentationId = presentationId
        // A caller passing null overrides the default, and that null is copied.
        event.source = source

        return event
    }
}
