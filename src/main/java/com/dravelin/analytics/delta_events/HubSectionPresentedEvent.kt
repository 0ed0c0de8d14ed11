/*
 * Describes a hub section being shown and copies its six optional fields onto a new
 * hub_section_presented object on each toLTBaseEvent call.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.hub_section_presented

public data class HubSectionPresentedEvent(public val flowId: CharSequence? = null,
    public val itemsDetails: CharSequence? = null,
    public val presentationId: CharSequence? = null,
    public val sectionName: CharSequence? = null,
    public val sectionPosition: Int? = null, public val viewName: CharSequence? = null) :
    DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = hub_section_presented().apply {
    // Unlike hub_item_interacted and hub_view_presented, this target uses camelCase names, so each
    // right side needs the this@ label to avoid self-assignment.
    flowId = this@HubSectionPresentedEvent.flowId
    itemsDetails = this@HubSectionPresentedEvent.itemsDetails
    presentationId = this@HubSectionPresentedEvent.presentationId
    sectionName = this@HubSectionPresentedEvent.sectionName
    sectionPosition = this@HubSectionPresentedEvent.sectionPosition
    viewName = this@HubSectionPresentedEvent.viewName
  }


}
