/*
 * Builds a message_dismissed record from four fields that have no constructor parameters and are
 * never assigned, so every record it produces holds only nulls.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.message_dismissed

@Deprecated("")
class MessageDismissedEvent() : DeltaEvent {

  val destinationFlowId: CharSequence? = null
  val flowId: CharSequence? = null
  val messageDestination: CharSequence? = null
  val reason: CharSequence? = null

  /**
   * Each call constructs a separate record, even though every record's contents match.
   */
  override fun toLTBaseEvent(): LTBaseEvent {
    val result = message_dismissed()
    result.destinationFlowId = destinationFlowId
    result.flowId = flowId
    result.messageDestination = messageDestination
    result.reason = reason
    return result
  }

  override fun toString(): String =
      "MessageDismissedEvent(destinationFlowId=$destinationFlowId, flowId=$flowId, messageDestination=$messageDestination, reason=$reason)"

  override fun hashCode(): Int {
    // With all four fields null, every step adds 0, so every instance hashes to 0.
    var result = destinationFlowId?.hashCode() ?: 0
    result = 31 * result + (flowId?.hashCode() ?: 0)
    result = 31 * result + (messageDestination?.hashCode() ?: 0)
    result = 31 * result + (reason?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    // The fields are always null, so any two instances pass every check below and are equal.
    if (other === this) return true
    if (other !is MessageDismissedEvent) return false

    if (destinationFlowId != other.destinationFlowId) return false
    if (flowId != other.flowId) return false
    if (messageDestination != other.messageDestination) return false
    if (reason != other.reason) return false
    return true
  }
}
