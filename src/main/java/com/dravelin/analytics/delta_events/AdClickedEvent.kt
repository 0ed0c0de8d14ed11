/*
 * Builds the ad click record from this event, copying its seven optional text fields onto the
 * record's snake_case properties unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_clicked

/**
 * Marked deprecated, so callers compile with a warning, while the mapping below still runs as for
 * the other events.
 */
@Deprecated(message = "Deprecated event")
data class AdClickedEvent(
    val adNetwork: CharSequence? = null,
    val adPlacement: CharSequence? = null,
    val adSource: CharSequence? = null,
    val adType: CharSequence? = null,
    val adaptersNetwork: CharSequence? = null,
    val flowId: CharSequence? = null,
    val valueCurrencyCode: CharSequence? = null,
) : DeltaEvent {
    /**
     * Returns a fresh record on each call.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_clicked().apply {
            this.ad_network = this@AdClickedEvent.adNetwork
            this.ad_placement = this@AdClickedEvent.adPlacement
            this.ad_source = this@AdClickedEvent.adSource
            this.ad_type = this@AdClickedEvent.adType
            this.adapters_network = this@AdClickedEvent.adaptersNetwork
            this.flow_id = this@AdClickedEvent.flowId
            this.value_currency_code = this@AdClickedEvent.valueCurrencyCode
        }
    }
}
