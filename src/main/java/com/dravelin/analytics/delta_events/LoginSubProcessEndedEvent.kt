/*
 * Holds the outcome of a login sub-process and copies its four constructor values onto a new
 * login_sub_process_ended record. error and result may be null and are passed through as null.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_sub_process_ended

class LoginSubProcessEndedEvent(
    val error: CharSequence?,
    val flowId: CharSequence,
    val result: CharSequence?,
    val subProcessId: CharSequence
  ) : DeltaEvent {

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = login_sub_process_ended()
    result.error = error
    result.flowId = flowId
    // The local record named result shadows the property, so this.result is needed to read the
    // constructor value. A plain result here would name the local record instead.
    result.result = this.result
    result.subProcessId = subProcessId
    return result
  }

  override fun toString(): String =
      "LoginSubProcessEndedEvent(error=$error, flowId=$flowId, result=$result, subProcessId=$subProcessId)"

  override fun hashCode(): Int {
    var hash = error?.hashCode() ?: 0
    hash = (31 * hash) + flowId.hashCode()
    hash = (31 * hash) + (result?.hashCode() ?: 0)
    hash = (31 * hash) + subProcessId.hashCode()
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginSubProcessEndedEvent) return false

    if (error != other.error) return false
    if (flowId != other.flowId) return false
    if (result != other.result) return false
    if (subProcessId != other.subProcessId) return false
    return true
  }
}
