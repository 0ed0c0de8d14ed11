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
    override fun toBaseEvent(): LTBaseEvent {
        return store_flow_ended().also {
            it.flowId = flowId
        }
    }
}
