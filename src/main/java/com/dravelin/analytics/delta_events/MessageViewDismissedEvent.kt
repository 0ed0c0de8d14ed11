/*
 * Records that a message view was dismissed, copying destination, presentationId and reason onto a
 * new message_view_dismissed record. Only presentationId is required.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.message_view_dismissed

class MessageViewDismissedEvent(
    val destination: CharSequence?,
    val presentationId: CharSequence,
    val reason: CharSequence?
  ) : DeltaEvent {

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = message_view_dismissed()
    result.destination = destination
    result.presentationId = presentationId
    result.reason = reason
    return result
  }

  override fun toString(): String = "MessageViewDismissedEvent(destination=$destination, presentationId=$presentationId, reason=$reason)"

  override fun hashCode(): Int {
    // A null destination or reason adds 0. With destination null, presentationId hash 4 and reason
    // null, the fold goes 0 → 4 → 124.
    var hash = destination?.hashCode() ?: 0
    hash = (31 * hash) + presentationId.hashCode()
    hash = (31 * hash) + (reason?.hashCode() ?: 0)
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageViewDismissedEvent) return false

    if (destination != other.destination) return false
    if (presentationId != other.presentationId) return false
    if (reason != other.reason) return false
    return true
  }
}
