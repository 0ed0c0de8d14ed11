package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.permissions_status_changed

data class PermissionsStatusChangedEvent @JvmOverloads constructor(
    val permission: CharSequence,
    val permissionStatus: CharSequence,
    val presentationId: CharSequence?,
    val subPermissionStatus: CharSequence? = null
) : DeltaEvent {
    override fun toBaseEvent(): LTBaseEvent = permissions_status_changed().apply {
        permission = this@PermissionsStatusChangedEvent.permission
        permissionStatus = this@PermissionsStatusChangedEvent.permissionStatus
        presentationId = this@PermissionsStatusChangedEvent.presentationId
        subPermissionStatus = this@PermissionsStatusChangedEvent.subPermissionStatus
    }
}
