package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.screen_dismissed

/**
 * Maps to event: screen_dismissed
 * @param screenName Name of the screen.
 */
@Deprecated("")
data class ScreenDismissedEvent private constructor(
  val destination: CharSequence?,
  val presentationId: CharSequence,
  val screenForegroundDuration: Double,
  val screenName: CharSequence?
) : DeltaEvent {
  // The destination is never given by callers and always stays null
  constructor(
    presentationId: CharSequence,
    screenForegroundDuration: Double,
    screenName: CharSequence?
  ) : this(null, presentationId, screenForegroundDuration, screenName)

  /**
   * Maps to a new screen_dismissed. presentationId is the only non-null field, and
   * screenForegroundDuration has no default, so every caller must supply both.
   */
  override fun toLTBaseEvent(): LTBaseEvent {
    return screen_dismissed().apply {
      this.destination = this@ScreenDismissedEvent.destination
      this.presentation_id = this@ScreenDismissedEvent.presentationId
      this.screen_foreground_duration = this@ScreenDismissedEvent.screenForegroundDuration
      this.screen_name = this@ScreenDismissedEvent.screenName
    }
  }
}
