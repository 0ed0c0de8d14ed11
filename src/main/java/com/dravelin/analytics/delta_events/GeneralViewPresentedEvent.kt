/*
 * Describes a presented view and maps it onto a fresh general_view_presented object on each
 * toLTBaseEvent call, copying the nine fields one for one.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.general_view_presented

/**
 * presentationId and viewName are required; viewType is "screen" unless given, and the other six
 * default to null.
 */
public data class GeneralViewPresentedEvent(
  public val context: CharSequence? = null,
  public val flowId: CharSequence? = null,
  public val presentationId: CharSequence,
  public val reason: CharSequence? = null,
  public val source: CharSequence? = null,
  public val sourceFlowId: CharSequence? = null,
  public val viewDetails: CharSequence? = null,
  public val viewName: CharSequence,
  public val viewType: CharSequence = "screen",
) : DeltaEvent {
  override fun toLTBaseEvent(): LTBaseEvent = general_view_presented().apply {
    context = this@GeneralViewPresentedEvent.context
    flowId = this@GeneralViewPresentedEvent.flowId
    presentationId = this@GeneralViewPresentedEvent.presentationId
    reason = this@GeneralViewPresentedEvent.reason
    source = this@GeneralViewPresentedEvent.source
    sourceFlowId = this@GeneralViewPresentedEvent.sourceFlowId
    viewDetails = this@GeneralViewPresentedEvent.viewDetails
    viewName = this@GeneralViewPresentedEvent.viewName
    // A viewType passed by the caller, such as "dialog", replaces the "screen" default before it
    // is copied.
    viewType = this@GeneralViewPresentedEvent.viewType
  }


}
