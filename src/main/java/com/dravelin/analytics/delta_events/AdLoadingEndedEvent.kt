/*
 * Deprecated mapping of the end of ad loading: copies the ad type and adapters network onto the
 * record's snake_case properties, either possibly null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_loading_ended

@Deprecated(message = "Deprecated event")
data class AdLoadingEndedEvent(
    val adType: CharSequence? = null,
    val adaptersNetwork: CharSequence? = null,
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_loading_ended().apply {
            this.ad_type = this@AdLoadingEndedEvent.adType
            this.adapters_network = this@AdLoadingEndedEvent.adaptersNetwork
        }
    }
}
