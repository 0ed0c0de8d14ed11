/*
 * Marks the start of a logout with a login provider and a UUID process id. Both are copied onto a
 * new logout_started record and are the only inputs to toString, hashCode and equals.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.logout_started
import java.util.UUID

class LogoutStartedEvent(
    val loginProvider: CharSequence,
    val processId: UUID
  ) : DeltaEvent {

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = logout_started()
    result.loginProvider = loginProvider
    result.processId = processId
    return result
  }

  override fun toString(): String = "LogoutStartedEvent(loginProvider=$loginProvider, processId=$processId)"

  override fun hashCode(): Int {
    var hash = loginProvider.hashCode()
    // For a loginProvider hash of 2 and a processId hash of 5, this gives 31*2+5 = 67.
    hash = (31 * hash) + processId.hashCode()
    return hash
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogoutStartedEvent) return false

    if (loginProvider != other.loginProvider) return false
    if (processId != other.processId) return false
    return true
  }
}
