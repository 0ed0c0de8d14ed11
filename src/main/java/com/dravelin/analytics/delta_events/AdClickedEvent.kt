package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_clicked

/**
 * The annotation only raises a compile-time warning. The mapping still copies all seven fields.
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
     * Copies each field one to one, nulls included, into a new ad_clicked.
     */
    override fun toLtBaseEvent(): LTBaseEvent {
        return ad_clicked().apply {
            this.adNetwork = this@AdClickedEvent.adNetwork
            this.adPlacement = this@AdClickedEvent.adPlacement
            this.adSource = this@AdClickedEvent.adSource
            this.adType = this@AdClickedEvent.adType
            this.adaptersNetwork = this@AdClickedEvent.adaptersNetwork
            this.flowId = this@AdClickedEvent.flowId
            this.valueCurrencyCode = this@AdClickedEvent.valueCurrencyCode
        }
    }
}
