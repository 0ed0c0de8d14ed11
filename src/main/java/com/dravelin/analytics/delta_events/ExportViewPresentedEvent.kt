/*
 * Records that the export screen was shown, pairing a flow id, presentation id and optional reason
 * with fixed view labels. toLTBaseEvent writes all five onto the object from
 * export_view_presented() under snake_case names, and equality and hashing cover the same five.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_view_presented

class ExportViewPresentedEvent(
  val flowId: CharSequence,
  val presentationId: CharSequence,
  val reason: CharSequence?
) : DeltaEvent {
  /**
   * Both labels are the same in every instance, so they never tell two events apart in equals or
   * hashCode; comparison effectively rests on flowId, presentationId and reason.
   */
  val viewName: CharSequence = "export_screen"
  val viewType: CharSequence = "screen"

  override fun toLTBaseEvent(): LTBaseEvent = export_view_presented().apply {
    this.flow_id = this@ExportViewPresentedEvent.flowId
    this.presentation_id = this@ExportViewPresentedEvent.presentationId
    this.reason = this@ExportViewPresentedEvent.reason
    this.view_name = this@ExportViewPresentedEvent.viewName
    this.view_type = this@ExportViewPresentedEvent.viewType
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExportViewPresentedEvent) return false
    if (flowId != other.flowId) return false
    if (presentationId != other.presentationId) return false
    if (reason != other.reason) return false
    if (viewName != other.viewName) return false
    if (viewType != other.viewType) return false
    return true
  }

  /**
   * A null reason adds 0, as with the other nullable fields.
   */
  override fun hashCode(): Int {
    var hash = flowId.hashCode()
    hash = hash * 31 + presentationId.hashCode()
    hash = hash * 31 + (reason?.hashCode() ?: 0)
    hash = hash * 31 + viewName.hashCode()
    hash = hash * 31 + viewType.hashCode()
    return hash
  }

  override fun toString(): String =
    "ExportViewPresentedEvent(flowId=$flowId, presentationId=$presentationId, reason=$reason, " +
      "viewName=$viewName, viewType=$viewType)"
}
