/*
 * Holds the end of a logout and copies it onto a new logout_ended record. processId is a UUID
 * rather than text, and error is a fixed field that still takes part in toString, hashCode and
 * equals.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.logout_ended
import java.util.UUID

class LogoutEndedEvent(
    val loginProvider: CharSequence,
    val processId: UUID,
    val reason: CharSequence
  ) : DeltaEvent {

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = logout_ended()
    result.error = error
    result.loginProvider = loginProvider
    result.processId = processId
    result.reason = reason
    return result
  }

  /**
   * Although declared after toLTBaseEvent, it is set at construction, so error is always null when
   * toLTBaseEvent runs.
   */
  val error: CharSequence? = null

  override fun toString(): String =
      "LogoutEndedEvent(error=$error, loginProvider=$loginProvider, processId=$processId, reason=$reason)"

  override fun hashCode(): Int {
    var hash = error?.hashCode() ?: 0
    hash = (31 * hash) + loginProvider.hashCode()
    // UUID hashes and compares by its 128-bit value, so two UUIDs parsed from the same text give
    // the same hash and pass the processId check in equals.
    hash = (31 * hash) + processId.hashCode()
    hash = (31 * hash) + reason.hashCode()
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutEndedEvent) return false

    if (error != other.error) return false
    if (loginProvider != other.loginProvider) return false
    if (processId != other.processId) return false
    if (reason != other.reason) return false
    return true
  }
}
