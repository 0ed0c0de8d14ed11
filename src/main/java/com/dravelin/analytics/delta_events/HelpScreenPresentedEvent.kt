/*
 * Describes opening a help screen and converts it into a new help_screen_presented object carrying
 * featureName, featureUsageId and flowId, each null unless set.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.help_screen_presented

public data class HelpScreenPresentedEvent(public val featureName: CharSequence? = null,
    public val featureUsageId: CharSequence? = null,
    public val flowId: CharSequence? = null) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = help_screen_presented().apply {
    featureName = this@HelpScreenPresentedEvent.featureName
    featureUsageId = this@HelpScreenPresentedEvent.featureUsageId
    flowId = this@HelpScreenPresentedEvent.flowId
  }


}
