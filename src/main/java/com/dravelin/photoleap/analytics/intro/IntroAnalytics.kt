/*
 * Reports the intro screen being dismissed and pairs the caller-set viewId with a flow id taken
 * from the shared FlowIdState.
 */
package com.dravelin.photoleap.analytics.intro

import com.dravelin.analytics.delta_events.IntroViewDismissedEvent
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntroAnalytics @Inject constructor(
    val analytics: Analytics, val flowIdState: FlowIdState
) {

    /**
     * Assigned by callers before logViewDismissed; each dismissal event carries it as text.
     */
    var viewId: UUID? = null

    /**
     * This reads previousFlowId, not currentFlowId. An unset viewId is sent as the text "null".
     */
    fun logViewDismissed(index: Int?, title: String?) {
        // The page index is widened to Long, and a null index stays null.
        analytics.sendDeltaEvent(
            IntroViewDismissedEvent(
                index?.toLong(),
                title, flowIdState.previousFlowId.toString(), viewId.toString()
            )
        )
    }
}
