/*
 * Sends delta events for a permission prompt being shown and for the status that results, linking
 * the two through a presentation ID kept in this singleton. Each presentation replaces that ID,
 * and every later status change carries the most recent one until the next presentation.
 */
package com.dravelin.photoleap.analytics.permission

import com.dravelin.analytics.delta_events.PermissionsStatusChangedEvent
import com.dravelin.analytics.delta_events.PermissionsViewPresentedEvent
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionAnalytics @Inject constructor(
        private val analytics: Analytics,
        private val flowIdState: FlowIdState,
) {
    /**
     * Stays emptyId until a view is presented, so a status change reported before any
     * presentation carries emptyId.
     */
    private var presentationId: UUID = FlowIdState.emptyId

    fun reportPermissionsViewPresented(permission: String, source: String) {
        presentationId = flowIdState.generateId()
        // flowId comes from a second generateId call, so it differs from presentationId and is not
        // kept for any later event.
        analytics.sendDeltaEvent(PermissionsViewPresentedEvent(
                permission = permission,
                presentationId = presentationId.toString(),
                flowId = flowIdState.generateId().toString(),
                source = source,
        ))
    }

    fun reportPermissionStatusChanged(permission: String, permissionStatus: PermissionStatus) {
        analytics.sendDeltaEvent(PermissionsStatusChangedEvent(
                permission = permission,
                permissionStatus = permissionStatus.value,
                presentationId = presentationId.toString(),
        ))
    }

    /**
     * The value string is what gets sent as permissionStatus, not the enum name.
     */
    enum class PermissionStatus(val value: String) {
        Authorized("authorized"),
        Denied("denied"),
        NotDetermined("Not_determined"),
        Provisional("provisional"),
        Restricted("restricted"),
    }
}
