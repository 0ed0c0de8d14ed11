/*
 * Maps to FakeAnalyticEventNonEssential with no constructor values, so toLTBaseEvent always sends
 * a null tag1.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.android.analytics_playground.FakeAnalyticEventNonEssential

class FakeAnalyticEventNonEssentialEvent : DeltaEvent {
  val tag1: CharSequence? = null

  override fun toLTBaseEvent(): LTBaseEvent = FakeAnalyticEventNonEssential().apply {
    this.tag1 = this@FakeAnalyticEventNonEssentialEvent.tag1
  }

  /**
   * Every instance equals every other and hashes to 0, because tag1, the only compared field, is
   * always null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FakeAnalyticEventNonEssentialEvent) return false
    if (tag1 != other.tag1) return false
    return true
  }

  override fun hashCode(): Int = tag1?.hashCode() ?: 0

  override fun toString(): String = "FakeAnalyticEventNonEssentialEvent(tag1=$tag1)"
}
