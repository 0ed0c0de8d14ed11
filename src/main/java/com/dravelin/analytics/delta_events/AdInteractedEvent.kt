/*
 * Wraps one optional flow id into an ad interaction record; nothing else is carried.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_interacted

data class AdInteractedEvent(
    val flowId: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_interacted().apply {
            this.flowId = this@AdInteractedEvent.flowId
        }
    }
}
