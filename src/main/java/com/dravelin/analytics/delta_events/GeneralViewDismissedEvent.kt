/*
 * Describes a dismissed view; toLTBaseEvent builds a new general_view_dismissed object and copies
 * destination, presentationId and viewDetails into it.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_view_dismissed

/**
 * All three fields default to null, so GeneralViewDismissedEvent() with no arguments is valid.
 */
public data class GeneralViewDismissedEvent(public val destination: CharSequence? = null,
    public val presentationId: CharSequence? = null,
    public val viewDetails: CharSequence? = null) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = general_view_dismissed().apply {
    destination = this@GeneralViewDismissedEvent.destination
    presentationId = this@GeneralViewDismissedEvent.presentationId
    viewDetails = this@GeneralViewDismissedEvent.viewDetails
  }


}
