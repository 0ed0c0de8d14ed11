/*
 * Describes closing a help screen; toLTBaseEvent copies the two optional ids and percentageCovered
 * onto a new help_screen_dismissed object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.help_screen_dismissed

public data class HelpScreenDismissedEvent(public val featureUsageId: CharSequence? = null,
    public val flowId: CharSequence? = null, public val percentageCovered: Long = 0L) :
    DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = help_screen_dismissed().apply {
    featureUsageId = this@HelpScreenDismissedEvent.featureUsageId
    flowId = this@HelpScreenDismissedEvent.flowId
    // percentageCovered is a Long copied without any range check, so 0 is sent whenever the caller
    // omits it.
    percentageCovered = this@HelpScreenDismissedEvent.percentageCovered
  }


}
