package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.store_flow_ended

/**
 * An event sent when a store flow ends.
 *
 * @param flowId An analytics GUID for identifying the store flow.
 */
@Suppress("KDocUnresolvedReference")
data class StoreFlowEndedEvent(
    val flowId: CharSequence
) : DeltaEvent {

    /**
     * flowId is non-null here, so this event always carries a flow id.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return store_flow_ended().also {
            it.flow_id = flowId
        }
    }
}
