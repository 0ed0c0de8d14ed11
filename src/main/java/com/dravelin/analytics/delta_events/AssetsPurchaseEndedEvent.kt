/*
 * Maps a purchase-ended event onto a new assets_purchase_ended object by copying an error, a flow
 * UUID and a reason. Equality, hashing and the text form all use the same three fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.assets_purchase_ended
import java.util.UUID

class AssetsPurchaseEndedEvent : DeltaEvent {
    val error: CharSequence? = null
    val flowId: UUID? = null
    val reason: CharSequence? = null

    /**
     * also returns the object it just built once the block has copied each field, so every call
     * yields a new instance.
     */
    override fun toLTBaseEvent(): LTBaseEvent =
        assets_purchase_ended().also { baseEvent ->
            baseEvent.error = this.error
            baseEvent.flow_id = this.flowId
            baseEvent.reason = this.reason
        }

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssetsPurchaseEndedEvent) return false
    if (error != other.error) return false
    if (flowId != other.flowId) return false
    if (reason != other.reason) return false
    return true
}
override fun hashCode(): Int {
    // Null fields count as 0, so with all three null the hash is 0.
    var result = error?.hashCode() ?: 0
    result = 31 * result + (flowId?.hashCode() ?: 0)
    result = 31 * result + (reason?.hashCode() ?: 0)
    return result
}
override fun toString(): String {
    return "AssetsPurchaseEndedEvent(error=$error, flowId=$flowId, reason=$reason)"
}
}
