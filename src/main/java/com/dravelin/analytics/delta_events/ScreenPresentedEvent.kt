/*
 * Records that a screen was shown and converts it into a screen_presented event. presentationId
 * and screenName are non-null with no default, so every caller must supply them, and
 * featureUsageId and source must also be passed explicitly, even as null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_presented

/**
 * Maps to event: screen_presented
 * @param screenName Name of the screen.
 */
@Deprecated("")
data class ScreenPresentedEvent(
  val featureUsageId: CharSequence?,
  val presentationId: CharSequence,
  val screenName: CharSequence,
  val source: CharSequence?,
  val triggerFlowId: CharSequence? = null,
  val triggerFlowName: CharSequence? = null
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent {
    return screen_presented().apply {
      this.featureUsageId = this@ScreenPresentedEvent.featureUsageId
      this.presentationId = this@ScreenPresentedEvent.presentationId
      this.screenName = this@ScreenPresentedEvent.screenName
      this.source = this@ScreenPresentedEvent.source
      this.triggerFlowId = this@ScreenPresentedEvent.triggerFlowId
      this.triggerFlowName = this@ScreenPresentedEvent.triggerFlowName
    }
  }
}
