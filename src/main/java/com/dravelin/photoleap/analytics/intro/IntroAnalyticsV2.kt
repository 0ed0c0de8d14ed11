/*
 * Logs page moves within the intro. Each event pairs the origin and destination page indices with
 * readable names from pageName. The move is timed with a caller-assigned FlowId.
 */
package com.dravelin.photoleap.analytics.intro

import com.dravelin.analytics.delta_events.IntroPageTransitionEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject

class IntroAnalyticsV2 @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    fun logPageTransition(origin: Int, forward: Boolean) {
        // The destination is one step from the origin; for example, origin 2 with forward true
        // gives 1.
        val destination = if (forward) origin - 1 else origin + 1
        // With no flowId set, the id is sent as the text "null" and the elapsed time as 0.0.
        analytics.sendDeltaEvent(
            IntroPageTransitionEvent(
                destination.toLong(),
                pageName(destination),
                flowId?.id.toString(),
                flowId?.getElapsedSeconds() ?: 0.0,
                origin.toLong(),
                pageName(origin)
            )
        )
    }

    companion object {
        /**
         * Maps the intro page indices 0 through 4 to the names sent in transition events.
         */
        fun pageName(index: Int): String {
            return when (index) {
                0 -> "welcome"
                1 -> "enhance_it"
                2 -> "background"
                3 -> "animate"
                4 -> "final"
                else -> ""
            }
        }
    }
}
