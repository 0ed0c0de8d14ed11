/*
 * Deprecated event for the start of an export. It carries nineteen required constructor values
 * (asset size, format, source and target, pro, sound, caption and watermark flags, template and
 * project ids) plus an isTemplate flag fixed at false. toLTBaseEvent copies all twenty onto the
 * object from export_started(), keeping camelCase names and passing both UUIDs as UUID. equals
 * compares those twenty properties and hashCode folds them in the same order, so the two stay
 * consistent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.export_started
import java.util.UUID

/**
 * The empty message means use sites get a deprecation warning with no replacement hint. No
 * parameter has a default, so every argument must be passed, including the nullable ones.
 */
@Deprecated(message = "")
class ExportStartedEvent(
  val assetDuration: Double?,
  val assetHeight: Int,
  val assetType: CharSequence,
  val assetWidth: Int,
  val cameraSessionId: CharSequence?,
  val exportSource: CharSequence,
  val exportTarget: CharSequence,
  val fileFormat: CharSequence,
  val frameRate: Long?,
  val isPro: Boolean,
  val isSoundMuted: Boolean?,
  val isTextCaptionAdded: Boolean?,
  val isWatermarkAdded: Boolean,
  val parentTemplateId: UUID?,
  val presetName: CharSequence?,
  val processId: UUID,
  val projectId: CharSequence?,
  val resolution: Long?,
  val templateDescription: CharSequence?
) : DeltaEvent {
  /**
   * This is never set from the constructor, so every instance reports isTemplate = false to the
   * analytics object and in equals, hashCode and toString.
   */
  val isTemplate: Boolean = false

  /**
   * Nullable values such as isSoundMuted or resolution are assigned as they are, so a null here
   * reaches the target property as null.
   */
  override fun toLTBaseEvent(): LTBaseEvent = export_started().apply {
    this.assetDuration = this@ExportStartedEvent.assetDuration
    this.assetHeight = this@ExportStartedEvent.assetHeight
    this.assetType = this@ExportStartedEvent.assetType
    this.assetWidth = this@ExportStartedEvent.assetWidth
    this.cameraSessionId = this@ExportStartedEvent.cameraSessionId
    this.exportSource = this@ExportStartedEvent.exportSource
    this.exportTarget = this@ExportStartedEvent.exportTarget
    this.fileFormat = this@ExportStartedEvent.fileFormat
    this.frameRate = this@ExportStartedEvent.frameRate
    this.isPro = this@ExportStartedEvent.isPro
    this.isSoundMuted = this@ExportStartedEvent.isSoundMuted
    this.isTemplate = this@ExportStartedEvent.isTemplate
    this.isTextCaptionAdded = this@ExportStartedEvent.isTextCaptionAdded
    this.isWatermarkAdded = this@ExportStartedEvent.isWatermarkAdded
    this.parentTemplateId = this@ExportStartedEvent.parentTemplateId
    this.presetName = this@ExportStartedEvent.presetName
    this.processId = this@ExportStartedEvent.processId
    this.projectId = this@ExportStartedEvent.projectId
    this.resolution = this@ExportStartedEvent.resolution
    this.templateDescription = this@ExportStartedEvent.templateDescription
  }

  /**
   * UUID fields compare by value through UUID.equals; Boolean? fields treat null as distinct from
   * both true and false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExportStartedEvent) return false
    if (assetDuration != other.assetDuration) return false
    if (assetHeight != other.assetHeight) return false
    if (assetType != other.assetType) return false
    if (assetWidth != other.assetWidth) return false
    if (cameraSessionId != other.cameraSessionId) return false
    if (exportSource != other.exportSource) return false
    if (exportTarget != other.exportTarget) return false
    if (fileFormat != other.fileFormat) return false
    if (frameRate != other.frameRate) return false
    if (isPro != other.isPro) return false
    if (isSoundMuted != other.isSoundMuted) return false
    if (isTemplate != other.isTemplate) return false
    if (isTextCaptionAdded != other.isTextCaptionAdded) return false
    if (isWatermarkAdded != other.isWatermarkAdded) return false
    if (parentTemplateId != other.parentTemplateId) return false
    if (presetName != other.presetName) return false
    if (processId != other.processId) return false
    if (projectId != other.projectId) return false
    if (resolution != other.resolution) return false
    if (templateDescription != other.templateDescription) return false
    return true
  }

  override fun hashCode(): Int {
    // Starts from the Double hash of assetDuration, or 0 when it is null, then multiplies in each
    // of the twenty fields with 31. The Long fields frameRate and resolution use Long.hashCode,
    // which XORs the two 32-bit halves, so 30L contributes 30.
    var hash = assetDuration?.hashCode() ?: 0
    hash = hash * 31 + assetHeight.hashCode()
    hash = hash * 31 + assetType.hashCode()
    hash = hash * 31 + assetWidth.hashCode()
    hash = hash * 31 + (cameraSessionId?.hashCode() ?: 0)
    hash = hash * 31 + exportSource.hashCode()
    hash = hash * 31 + exportTarget.hashCode()
    hash = hash * 31 + fileFormat.hashCode()
    hash = hash * 31 + (frameRate?.hashCode() ?: 0)
    // Plain booleans contribute 1 or 0
    hash = hash * 31 + (if (isPro) 1 else 0)
    // Nullable Booleans go through Boolean.hashCode, which on the JVM yields 1231 for true and
    // 1237 for false, with 0 for null; so isSoundMuted = true adds 1231 while isPro = true adds
    // only 1.
    hash = hash * 31 + (isSoundMuted?.hashCode() ?: 0)
    hash = hash * 31 + (if (isTemplate) 1 else 0)
    hash = hash * 31 + (isTextCaptionAdded?.hashCode() ?: 0)
    hash = hash * 31 + (if (isWatermarkAdded) 1 else 0)
    hash = hash * 31 + (parentTemplateId?.hashCode() ?: 0)
    hash = hash * 31 + (presetName?.hashCode() ?: 0)
    hash = hash * 31 + processId.hashCode()
    hash = hash * 31 + (projectId?.hashCode() ?: 0)
    hash = hash * 31 + (resolution?.hashCode() ?: 0)
    hash = hash * 31 + (templateDescription?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String =
    "ExportStartedEvent(assetDuration=$assetDuration, assetHeight=$assetHeight, assetType=$assetType, " +
      "assetWidth=$assetWidth, cameraSessionId=$cameraSessionId, exportSource=$exportSource, " +
      "exportTarget=$exportTarget, fileFormat=$fileFormat, frameRate=$frameRate, isPro=$isPro, " +
      "isSoundMuted=$isSoundMuted, isTemplate=$isTemplate, isTextCaptionAdded=$isTextCaptionAdded, " +
      "isWatermarkAdded=$isWatermarkAdded, parentTemplateId=$parentTemplateId, presetName=$presetName, " +
      "processId=$processId, projectId=$projectId, resolution=$resolution, " +
      "templateDescription=$templateDescription)"
}
