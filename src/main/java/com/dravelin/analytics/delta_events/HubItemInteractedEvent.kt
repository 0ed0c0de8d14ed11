/*
 * Describes an interaction with an item in a hub and turns it into a new hub_item_interacted
 * object; all nine fields are optional and default to null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.hub_item_interacted

public data class HubItemInteractedEvent(public val flowId: CharSequence? = null,
    public val interactionId: CharSequence? = null,
    public val interactionName: CharSequence? = null,
    public val itemName: CharSequence? = null,
    public val itemPosition: Int? = null,
    public val itemType: CharSequence? = null,
    public val presentationId: CharSequence? = null,
    public val sectionName: CharSequence? = null, public val viewName: CharSequence? = null) :
    DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = hub_item_interacted().apply {
    // The target's properties are snake_case, so flowId maps to flow_id and so on; with the names
    // differing, no name clash arises inside apply.
    flow_id = this@HubItemInteractedEvent.flowId
    interaction_id = this@HubItemInteractedEvent.interactionId
    interaction_name = this@HubItemInteractedEvent.interactionName
    item_name = this@HubItemInteractedEvent.itemName
    // itemPosition is a nullable Int copied as is, so an absent position stays null rather than
    // becoming 0.
    item_position = this@HubItemInteractedEvent.itemPosition
    item_type = this@HubItemInteractedEvent.itemType
    presentation_id = this@HubItemInteractedEvent.presentationId
    section_name = this@HubItemInteractedEvent.sectionName
    view_name = this@HubItemInteractedEvent.viewName
  }


}
