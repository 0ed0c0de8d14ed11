/*
 * Groups the export choices; with no arguments it means free with watermark, no before/after video
 * and PNG output.
 */
package com.dravelin.featureRemote.template

data class ExportSettings(
    val permissionLevel : PermissionLevel = PermissionLevel.FREE_WITH_WATERMARK,
    val beforeAfterVideoType : BeforeAfterVideoType = BeforeAfterVideoType.NONE,
    val preferredExportFormat : PreferredExportFormat = PreferredExportFormat.PNG
)
