/*
 * Wraps the start of a login sub-process and copies five constructor values onto a new
 * login_sub_process_started record. toString, hashCode and equals each read the same five fields
 * in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_sub_process_started

/**
 * All five values come from the constructor. Only inputValue may be null, and toLTBaseEvent
 * forwards it unchanged.
 */
class LoginSubProcessStartedEvent(
    val actionType: CharSequence,
    val flowId: CharSequence,
    val inputValue: CharSequence?,
    val processId: CharSequence,
    val subProcessId: CharSequence
  ) : DeltaEvent {

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = login_sub_process_started()
    result.actionType = actionType
    result.flowId = flowId
    result.inputValue = inputValue
    result.processId = processId
    result.subProcessId = subProcessId
    return result
  }

  override fun toString(): String =
      "LoginSubProcessStartedEvent(actionType=$actionType, flowId=$flowId, inputValue=$inputValue, processId=$processId, subProcessId=$subProcessId)"

  override fun hashCode(): Int {
    // Example: actionType hash 2, flowId hash 3, null inputValue, processId hash 0 and
    // subProcessId hash 1 step through 2 → 65 → 2015 → 62465 → 1936416.
    var result = actionType.hashCode()
    result = (31 * result) + flowId.hashCode()
    result = (31 * result) + (inputValue?.hashCode() ?: 0)
    result = (31 * result) + processId.hashCode()
    result = (31 * result) + subProcessId.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginSubProcessStartedEvent) return false

    // Comparison uses equals on CharSequence, so a String and a StringBuilder holding the same
    // characters count as different.
    if (actionType != other.actionType) return false
    if (flowId != other.flowId) return false
    if (inputValue != other.inputValue) return false
    if (processId != other.processId) return false
    if (subProcessId != other.subProcessId) return false
    return true
  }
}
