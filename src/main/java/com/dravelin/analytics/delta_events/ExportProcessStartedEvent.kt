/*
 * Describes the start of one export process: asset size and type, source, target, format and
 * optional ids. toLTBaseEvent maps it onto the object from export_process_started(), whose
 * properties use snake_case names. Five constructor parameters default to null and two more
 * properties are fixed at null, so callers need only the seven required values. equals and
 * hashCode check and fold the same fourteen properties, which keeps the two consistent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_process_started

/**
 * Defaulted and required parameters are interleaved, starting with the defaulted assetDuration, so
 * a caller that skips any default must pass the arguments after it by name.
 */
class ExportProcessStartedEvent(
  val assetDuration: Double? = null,
  val assetHeight: Int,
  val assetType: CharSequence,
  val assetWidth: Int,
  val exportDetails: CharSequence? = null,
  val exportSource: CharSequence,
  val exportTarget: CharSequence,
  val fileFormat: CharSequence,
  val flowId: CharSequence? = null,
  val frameRate: Long? = null,
  val presentationId: CharSequence? = null,
  val processId: CharSequence
) : DeltaEvent {

  /**
   * This is not a constructor parameter and is never reassigned, so toLTBaseEvent always sends
   * null for parent_template_id; publishTarget below behaves the same way for publish_target.
   */
  val parentTemplateId: CharSequence? = null

  val publishTarget: CharSequence? = null

  /**
   * Each camelCase property is assigned to its snake_case counterpart; null optionals are passed
   * through as null rather than skipped.
   */
  override fun toLTBaseEvent(): LTBaseEvent = export_process_started().apply {
    this.asset_duration = this@ExportProcessStartedEvent.assetDuration
    this.asset_height = this@ExportProcessStartedEvent.assetHeight
    this.asset_type = this@ExportProcessStartedEvent.assetType
    this.asset_width = this@ExportProcessStartedEvent.assetWidth
    this.export_details = this@ExportProcessStartedEvent.exportDetails
    this.export_source = this@ExportProcessStartedEvent.exportSource
    this.export_target = this@ExportProcessStartedEvent.exportTarget
    this.file_format = this@ExportProcessStartedEvent.fileFormat
    this.flow_id = this@ExportProcessStartedEvent.flowId
    this.frame_rate = this@ExportProcessStartedEvent.frameRate
    this.parent_template_id = this@ExportProcessStartedEvent.parentTemplateId
    this.presentation_id = this@ExportProcessStartedEvent.presentationId
    this.process_id = this@ExportProcessStartedEvent.processId
    this.publish_target = this@ExportProcessStartedEvent.publishTarget
  }

  /**
   * Compares all fourteen properties. CharSequence values use their own equals, so String values
   * match by content, but a non-String CharSequence such as StringBuilder matches only the same
   * instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExportProcessStartedEvent) return false
    if (assetDuration != other.assetDuration) return false
    if (assetHeight != other.assetHeight) return false
    if (assetType != other.assetType) return false
    if (assetWidth != other.assetWidth) return false
    if (exportDetails != other.exportDetails) return false
    if (exportSource != other.exportSource) return false
    if (exportTarget != other.exportTarget) return false
    if (fileFormat != other.fileFormat) return false
    if (flowId != other.flowId) return false
    if (frameRate != other.frameRate) return false
    if (parentTemplateId != other.parentTemplateId) return false
    if (presentationId != other.presentationId) return false
    if (processId != other.processId) return false
    if (publishTarget != other.publishTarget) return false
    return true
  }

  /**
   * Adds the fields in the same order as equals, with multiplier 31 and 0 for null. Int fields
   * contribute their own value; e.g. assetHeight 1080 adds 1080 after the running sum is
   * multiplied by 31. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var hash = assetDuration?.hashCode() ?: 0
    hash = hash * 31 + assetHeight.hashCode()
    hash = hash * 31 + assetType.hashCode()
    hash = hash * 31 + assetWidth.hashCode()
    hash = hash * 31 + (exportDetails?.hashCode() ?: 0)
    hash = hash * 31 + exportSource.hashCode()
    hash = hash * 31 + exportTarget.hashCode()
    hash = hash * 31 + fileFormat.hashCode()
    hash = hash * 31 + (flowId?.hashCode() ?: 0)
    hash = hash * 31 + (frameRate?.hashCode() ?: 0)
    hash = hash * 31 + (parentTemplateId?.hashCode() ?: 0)
    hash = hash * 31 + (presentationId?.hashCode() ?: 0)
    hash = hash * 31 + processId.hashCode()
    hash = hash * 31 + (publishTarget?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String =
    "ExportProcessStartedEvent(assetDuration=$assetDuration, assetHeight=$assetHeight, " +
      "assetType=$assetType, assetWidth=$assetWidth, exportDetails=$exportDetails, " +
      "exportSource=$exportSource, exportTarget=$exportTarget, fileFormat=$fileFormat, " +
      "flowId=$flowId, frameRate=$frameRate, parentTemplateId=$parentTemplateId, " +
      "presentationId=$presentationId, processId=$processId, publishTarget=$publishTarget)"
}
