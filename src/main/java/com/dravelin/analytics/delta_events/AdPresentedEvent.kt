/*
 * Holds the four optional fields of an ad-presented record. On toLTBaseEvent it copies them onto a
 * new ad_presented instance, and fields left unset reach it as null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.ad_presented

data class AdPresentedEvent(
    val adNetwork: CharSequence? = null,
    val adPlacement: CharSequence? = null,
    val adSource: CharSequence? = null,
    val flowId: CharSequence? = null,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return ad_presented().apply {
            adNetwork = this@AdPresentedEvent.adNetwork
            adPlacement = this@AdPresentedEvent.adPlacement
            adSource = this@AdPresentedEvent.adSource
            flowId = this@AdPresentedEvent.flowId
        }
    }
}
