/*
 * Carries the outcome of one export process as a DeltaEvent; toLTBaseEvent copies all five
 * properties onto the object from export_process_ended(). Only processId is required, and
 * equality, hashing and toString cover all five properties.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_process_ended

class ExportProcessEndedEvent(
  val flowId: CharSequence?,
  val processId: CharSequence,
  val result: CharSequence?
) : DeltaEvent {
  /**
   * Both are fixed at null and are not constructor parameters, so toLTBaseEvent always sends null
   * for them.
   */
  val activityTargets: CharSequence? = null
  val error: CharSequence? = null

  override fun toLTBaseEvent(): LTBaseEvent = export_process_ended().apply {
    this.activityTargets = this@ExportProcessEndedEvent.activityTargets
    this.error = this@ExportProcessEndedEvent.error
    this.flowId = this@ExportProcessEndedEvent.flowId
    this.processId = this@ExportProcessEndedEvent.processId
    this.result = this@ExportProcessEndedEvent.result
  }

  /**
   * Since activityTargets and error are null in every instance, equality in practice depends only
   * on flowId, processId and result.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExportProcessEndedEvent) return false
    if (activityTargets != other.activityTargets) return false
    if (error != other.error) return false
    if (flowId != other.flowId) return false
    if (processId != other.processId) return false
    if (result != other.result) return false
    return true
  }

  /**
   * Folds the fields in the same order as equals with multiplier 31, and each null adds 0. An
   * event with only processId set therefore hashes to 31 times processId.hashCode(), because
   * result is folded in after it.
   */
  override fun hashCode(): Int {
    var hash = activityTargets?.hashCode() ?: 0
    hash = hash * 31 + (error?.hashCode() ?: 0)
    hash = hash * 31 + (flowId?.hashCode() ?: 0)
    hash = hash * 31 + processId.hashCode()
    hash = hash * 31 + (result?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String =
    "ExportProcessEndedEvent(activityTargets=$activityTargets, error=$error, flowId=$flowId, " +
      "processId=$processId, result=$result)"
}
