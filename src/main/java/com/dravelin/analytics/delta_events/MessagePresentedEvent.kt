/*
 * Turns a message presentation into a message_presented record by copying six fields one to one.
 * Unlike its siblings, hashCode delegates to a list of the same six values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.message_presented

/**
 * There are no constructor parameters and all six fields are null. toLTBaseEvent always yields a
 * record holding only nulls, and equals holds for any two instances.
 */
@Deprecated("")
class MessagePresentedEvent() : DeltaEvent {

  val flowId: CharSequence? = null
  val messageId: CharSequence? = null
  val messageName: CharSequence? = null
  val messageSource: CharSequence? = null
  val messageType: CharSequence? = null
  val sourceFlowId: CharSequence? = null

  override fun toLTBaseEvent(): LTBaseEvent {
    // The copy order matches the field order. A field added here must also go into toString,
    // hashCode and equals to keep them consistent.
    val result = message_presented()
    result.flowId = flowId
    result.messageId = messageId
    result.messageName = messageName
    result.messageSource = messageSource
    result.messageType = messageType
    result.sourceFlowId = sourceFlowId
    return result
  }

  override fun toString(): String =
      "MessagePresentedEvent(flowId=$flowId, messageId=$messageId, messageName=$messageName, messageSource=$messageSource, messageType=$messageType, sourceFlowId=$sourceFlowId)"

  override fun hashCode(): Int {
    // List.hashCode starts at 1 and folds each element as 31*h plus its hash, with null counting
    // as 0. Six nulls give 31^6 = 887503681, which is the hash every instance has.
    return listOf(flowId, messageId, messageName, messageSource, messageType, sourceFlowId).hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessagePresentedEvent) return false

    if (flowId != other.flowId) return false
    if (messageId != other.messageId) return false
    if (messageName != other.messageName) return false
    if (messageSource != other.messageSource) return false
    if (messageType != other.messageType) return false
    if (sourceFlowId != other.sourceFlowId) return false
    return true
  }
}
