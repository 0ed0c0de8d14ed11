/*
 * Records an interaction with a UI item and turns it into a new general_ui_item_interacted object
 * each time toLTBaseEvent runs, copying all ten fields unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_ui_item_interacted

/**
 * uiInteractionName and uiItemName have no default and must be passed; uiItemType becomes "button"
 * when omitted, and the other seven stay null.
 */
public data class GeneralUiItemInteractedEvent(
  public val context: CharSequence? = null,
  public val destination: CharSequence? = null,
  public val flowId: CharSequence? = null,
  public val flowName: CharSequence? = null,
  public val interactionDetails: CharSequence? = null,
  public val presentationId: CharSequence? = null,
  public val uiInteractionName: CharSequence,
  public val uiItemLocation: CharSequence? = null,
  public val uiItemName: CharSequence,
  public val uiItemType: CharSequence = "button",
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = general_ui_item_interacted().apply {
    // The this@ label is needed on each right side: inside apply an unqualified name binds to the
    // new object's same-named property, so the field would be assigned to itself.
    context = this@GeneralUiItemInteractedEvent.context
    destination = this@GeneralUiItemInteractedEvent.destination
    flowId = this@GeneralUiItemInteractedEvent.flowId
    flowName = this@GeneralUiItemInteractedEvent.flowName
    interactionDetails = this@GeneralUiItemInteractedEvent.interactionDetails
    presentationId = this@GeneralUiItemInteractedEvent.presentationId
    uiInteractionName = this@GeneralUiItemInteractedEvent.uiInteractionName
    uiItemLocation = this@GeneralUiItemInteractedEvent.uiItemLocation
    uiItemName = this@GeneralUiItemInteractedEvent.uiItemName
    uiItemType = this@GeneralUiItemInteractedEvent.uiItemType
  }


}
