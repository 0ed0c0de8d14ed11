package com.dravelin.testing

import com.dravelin.analytics.delta_events.DeltaEvent
import com.dravelin.photoleap.analytics.Analytics

/** Analytics that sends nothing (for tests of screens whose events are not under test). */
object NoAnalytics : Analytics {
    override fun trackEvent(eventName: String, flowData: Map<String, String>?) = Unit
    override fun sendDeltaEvent(event: DeltaEvent, tobelessEvent: Boolean) = Unit
}
