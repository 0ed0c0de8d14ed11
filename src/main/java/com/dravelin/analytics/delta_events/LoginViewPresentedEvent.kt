/*
 * Records that a login view was shown, copying four constructor values and a fixed view type onto
 * a new login_view_presented record. presentedOptions and viewName may be null and pass through
 * unchanged.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.login_view_presented

class LoginViewPresentedEvent(
    val flowId: CharSequence,
    val presentationId: CharSequence,
    val presentedOptions: CharSequence?,
    val viewName: CharSequence?
  ) : DeltaEvent {

  /**
   * The type is nullable, but every instance holds "screen". So this field never makes two events
   * unequal, and its null branch in hashCode is never taken.
   */
  val viewType: CharSequence? = "screen"

  override fun toLTBaseEvent(): LTBaseEvent {
    val result = login_view_presented()
    result.flowId = flowId
    result.presentationId = presentationId
    result.presentedOptions = presentedOptions
    result.viewName = viewName
    result.viewType = viewType
    return result
  }

  override fun toString(): String =
      "LoginViewPresentedEvent(flowId=$flowId, presentationId=$presentationId, presentedOptions=$presentedOptions, viewName=$viewName, viewType=$viewType)"

  override fun hashCode(): Int {
    // Nullable fields add 0 when null, so a missing presentedOptions or viewName hashes like a
    // field whose hash is 0.
    var result = flowId.hashCode()
    result = (31 * result) + presentationId.hashCode()
    result = (31 * result) + (presentedOptions?.hashCode() ?: 0)
    result = (31 * result) + (viewName?.hashCode() ?: 0)
    result = (31 * result) + (viewType?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginViewPresentedEvent) return false

    if (flowId != other.flowId) return false
    if (presentationId != other.presentationId) return false
    if (presentedOptions != other.presentedOptions) return false
    if (viewName != other.viewName) return false
    if (viewType != other.viewType) return false
    return true
  }
}
