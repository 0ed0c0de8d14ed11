/*
 * Maps an ad dismissal, including its payout amount and reason, onto the dismissal record field
 * for field, leaving absent values null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_dismissed

data class AdDismissedEvent(
    val adNetwork: CharSequence? = null,
    val adPlacement: CharSequence? = null,
    val adSource: CharSequence? = null,
    val adType: CharSequence? = null,
    val adaptersNetwork: CharSequence? = null,
    val flowId: CharSequence? = null,
    val netPayout: Double? = null,
    val priceAccuracy: CharSequence? = null,
    val reason: CharSequence? = null,
    val sourceFeature: CharSequence? = null,
    val valueCurrencyCode: CharSequence? = null,
) : DeltaEvent {
    /**
     * A new record is built on each call, so changing one result does not affect another.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        // The record uses the same camelCase names as this class, so every right side must carry
        // the this@AdDismissedEvent label or it would read the record's own field.
        return ad_dismissed().apply {
            this.adNetwork = this@AdDismissedEvent.adNetwork
            this.adPlacement = this@AdDismissedEvent.adPlacement
            this.adSource = this@AdDismissedEvent.adSource
            this.adType = this@AdDismissedEvent.adType
            this.adaptersNetwork = this@AdDismissedEvent.adaptersNetwork
            this.flowId = this@AdDismissedEvent.flowId
            // The payout passes through as a nullable Double, with no rounding or currency
            // conversion.
            this.netPayout = this@AdDismissedEvent.netPayout
            this.priceAccuracy = this@AdDismissedEvent.priceAccuracy
            this.reason = this@AdDismissedEvent.reason
            this.sourceFeature = this@AdDismissedEvent.sourceFeature
            this.valueCurrencyCode = this@AdDismissedEvent.valueCurrencyCode
        }
    }
}
