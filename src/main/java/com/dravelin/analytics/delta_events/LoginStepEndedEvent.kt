/*
 * Carries the end of a login step and copies it onto a new login_step_ended record when
 * toLTBaseEvent is called. toString, hashCode and equals all read the same five fields, so two
 * instances with matching values compare equal and hash alike.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_step_ended

@Deprecated("")
class LoginStepEndedEvent(
    val error: CharSequence?,
    val flowId: CharSequence,
    val processId: CharSequence,
    val reason: CharSequence
  ) : DeltaEvent {

  /**
   * Nothing assigns this field, so every instance, and every record it produces, carries a null
   * isFinalStep.
   */
  val isFinalStep: Boolean? = null

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = login_step_ended()
    result.error = error
    result.flowId = flowId
    result.isFinalStep = isFinalStep
    result.processId = processId
    result.reason = reason
    return result
  }

  override fun toString(): String =
      "LoginStepEndedEvent(error=$error, flowId=$flowId, isFinalStep=$isFinalStep, processId=$processId, reason=$reason)"

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 31, and a null error counts as 0.
    var hash = error?.hashCode() ?: 0
    hash = (31 * hash) + flowId.hashCode()
    hash = (31 * hash) + (isFinalStep?.hashCode() ?: 0)
    hash = (31 * hash) + processId.hashCode()
    hash = (31 * hash) + reason.hashCode()
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginStepEndedEvent) return false

    if (error != other.error) return false
    if (flowId != other.flowId) return false
    if (isFinalStep != other.isFinalStep) return false
    if (processId != other.processId) return false
    if (reason != other.reason) return false
    return true
  }
}
