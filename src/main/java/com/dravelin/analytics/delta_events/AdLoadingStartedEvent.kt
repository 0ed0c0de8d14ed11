/*
 * Deprecated mapping of the start of ad loading, copying the ad type and adapters network onto its
 * record.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_loading_started

@Deprecated(message = "Deprecated event")
data class AdLoadingStartedEvent(
    val adType: CharSequence? = null,
    val adaptersNetwork: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_loading_started().apply {
            // The record's names match these, so the label is what makes each right side read this
            // event's value.
            this.adType = this@AdLoadingStartedEvent.adType
            this.adaptersNetwork = this@AdLoadingStartedEvent.adaptersNetwork
        }
    }
}
