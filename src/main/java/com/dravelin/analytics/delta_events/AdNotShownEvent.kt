/*
 * Carries the fields of an ad-not-shown analytics record as an immutable value and converts it
 * into the base event type the analytics layer accepts. Every field is optional and defaults to
 * null, so a caller sets only what it knows. toLTBaseEvent then builds a fresh ad_not_shown and
 * copies all twelve fields onto it by name, and unset fields arrive as null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_not_shown

/**
 * Marked deprecated, so any use of this class raises a compiler warning.
 */
@Deprecated("")
data class AdNotShownEvent(
    val adNetwork: CharSequence? = null,
    val adPlacement: CharSequence? = null,
    val adSource: CharSequence? = null,
    val adType: CharSequence? = null,
    val adaptersNetwork: CharSequence? = null,
    val flowId: CharSequence? = null,
    val isTargeted: Boolean? = null,
    val netPayout: Double? = null,
    val priceAccuracy: CharSequence? = null,
    val reason: CharSequence? = null,
    val sourceFeature: CharSequence? = null,
    val valueCurrencyCode: CharSequence? = null,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_not_shown().apply {
            adNetwork = this@AdNotShownEvent.adNetwork
            adPlacement = this@AdNotShownEvent.adPlacement
            adSource = this@AdNotShownEvent.adSource
            adType = this@AdNotShownEvent.adType
            adaptersNetwork = this@AdNotShownEvent.adaptersNetwork
            flowId = this@AdNotShownEvent.flowId
            isTargeted = this@AdNotShownEvent.isTargeted
            netPayout = this@AdNotShownEvent.netPayout
            priceAccuracy = this@AdNotShownEvent.priceAccuracy
            reason = this@AdNotShownEvent.reason
            sourceFeature = this@AdNotShownEvent.sourceFeature
            valueCurrencyCode = this@AdNotShownEvent.valueCurrencyCode
        }
    }
}
