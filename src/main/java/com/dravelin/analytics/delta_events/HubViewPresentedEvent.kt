/*
 * Describes a hub view being shown and copies flowId, presentationId and viewName, all optional,
 * onto a new hub_view_presented object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.hub_view_presented

public data class HubViewPresentedEvent(public val flowId: CharSequence? = null,
    public val presentationId: CharSequence? = null,
    public val viewName: CharSequence? = null) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = hub_view_presented().apply {
    flow_id = this@HubViewPresentedEvent.flowId
    presentation_id = this@HubViewPresentedEvent.presentationId
    view_name = this@HubViewPresentedEvent.viewName
  }


}
