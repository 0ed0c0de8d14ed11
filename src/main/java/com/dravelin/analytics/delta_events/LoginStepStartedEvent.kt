/*
 * Holds the start of a login step and writes it onto a new login_step_started record in
 * toLTBaseEvent. Only the three constructor values vary, but the two fixed fields are still
 * printed, hashed and compared like the others.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_step_started

@Deprecated("")
class LoginStepStartedEvent(
    val flowId: CharSequence,
    val loginProvider: CharSequence,
    val processId: CharSequence
  ) : DeltaEvent {

  /**
   * Always null, since no code assigns it.
   */
  val inputValue: CharSequence? = null
  /**
   * Every instance reports "direct_login", so this field never tells two events apart in equals.
   */
  val requestType: CharSequence = "direct_login"

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = login_step_started()
    result.flowId = flowId
    result.inputValue = inputValue
    result.loginProvider = loginProvider
    result.processId = processId
    result.requestType = requestType
    return result
  }

  override fun toString(): String {
    return "LoginStepStartedEvent(flowId=$flowId, inputValue=$inputValue, loginProvider=$loginProvider, processId=$processId, requestType=$requestType)"
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 before adding the next field, so the same values in a different
    // order give a different hash. A null inputValue adds 0.
    var hash = flowId.hashCode()
    hash = (31 * hash) + (inputValue?.hashCode() ?: 0)
    hash = (31 * hash) + loginProvider.hashCode()
    hash = (31 * hash) + processId.hashCode()
    hash = (31 * hash) + requestType.hashCode()
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginStepStartedEvent) return false

    if (flowId != other.flowId) return false
    if (inputValue != other.inputValue) return false
    if (loginProvider != other.loginProvider) return false
    if (processId != other.processId) return false
    if (requestType != other.requestType) return false
    return true
  }
}
