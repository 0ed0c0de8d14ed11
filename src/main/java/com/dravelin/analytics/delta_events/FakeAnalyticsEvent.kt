/*
 * Maps to FakeAnalytics with no constructor values; payload is never set, so toLTBaseEvent always
 * passes null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.android.analytics_playground.FakeAnalytics

class FakeAnalyticsEvent : DeltaEvent {
  val payload: CharSequence? = null

  override fun toLTBaseEvent(): LTBaseEvent = FakeAnalytics().apply {
    this.payload = this@FakeAnalyticsEvent.payload
  }

  /**
   * All instances compare equal and hash to 0 because payload is null in each, and toString prints
   * payload=null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FakeAnalyticsEvent) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int = payload?.hashCode() ?: 0

  override fun toString(): String = "FakeAnalyticsEvent(payload=$payload)"
}
