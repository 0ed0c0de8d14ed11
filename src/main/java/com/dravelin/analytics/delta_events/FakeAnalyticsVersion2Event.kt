/*
 * Wraps two nullable payloads as a DeltaEvent; the public no-argument constructor leaves both
 * null, and toLTBaseEvent copies them onto a fresh FakeAnalyticsVersion2 on each call.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.android.analytics_playground.FakeAnalyticsVersion2

data class FakeAnalyticsVersion2Event private constructor(
    val payload: CharSequence?,
    val payload2: CharSequence?
) : DeltaEvent {
    // Both payloads are always empty.
    constructor() : this(null, null)

    override fun toLTBaseEvent(): LTBaseEvent {
        return FakeAnalyticsVersion2().apply {
            this.payload = this@FakeAnalyticsVersion2Event.payload
            this.payload2 = this@FakeAnalyticsVersion2Event.payload2
        }
    }
}
