/*
 * Holds one permission status change and copies it field for field onto a new
 * permissions_status_changed object in toLTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.permissions_status_changed

data class PermissionsStatusChangedEvent @JvmOverloads constructor(
    val permission: CharSequence,
    val permissionStatus: CharSequence,
    val presentationId: CharSequence?,
    val subPermissionStatus: CharSequence? = null
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = permissions_status_changed().apply {
        permission = this@PermissionsStatusChangedEvent.permission
        // The target's properties use snake_case names, unlike this class's camelCase fields.
        permission_status = this@PermissionsStatusChangedEvent.permissionStatus
        presentation_id = this@PermissionsStatusChangedEvent.presentationId
        sub_permission_status = this@PermissionsStatusChangedEvent.subPermissionStatus
    }
}
