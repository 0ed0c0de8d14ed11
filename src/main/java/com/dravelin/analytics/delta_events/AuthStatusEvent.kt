/*
 * Carries a caller-given flow id and permission status, a fixed push_notification permission and a
 * null sub-permission status map. It copies them onto a new auth_status object through its
 * snake_case setters, and equals, hashCode and toString cover all four fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.auth_status

@Deprecated("")
class AuthStatusEvent(
    val flowId: CharSequence,
    val permissionStatus: CharSequence
) : DeltaEvent {
    val permission: CharSequence = "push_notification"
    val subPermissionStatus: Map<CharSequence, CharSequence>? = null

    override fun toLTBaseEvent(): LTBaseEvent =
        auth_status().also { baseEvent ->
            baseEvent.flow_id = this.flowId
            baseEvent.permission = this.permission
            baseEvent.permission_status = this.permissionStatus
            baseEvent.sub_permission_status = this.subPermissionStatus
        }

    /**
     * Fields are checked in declaration order and the first mismatch returns false; the map, when
     * present, compares by its entries.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthStatusEvent) return false
    if (flowId != other.flowId) return false
    if (permission != other.permission) return false
    if (permissionStatus != other.permissionStatus) return false
    if (subPermissionStatus != other.subPermissionStatus) return false
    return true
}
override fun hashCode(): Int {
    var result = flowId.hashCode()
    result = 31 * result + permission.hashCode()
    result = 31 * result + permissionStatus.hashCode()
    // The null map contributes 0 after the last multiply by 31.
    result = 31 * result + (subPermissionStatus?.hashCode() ?: 0)
    return result
}
override fun toString(): String {
        return "AuthStatusEvent(flowId=${flowId}, permission=${permission}, permissionStatus=${permissionStatus}, subPermissionStatus=${subPermissionStatus})"
    }
}
