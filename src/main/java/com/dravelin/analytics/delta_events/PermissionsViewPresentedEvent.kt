/*
 * Carries the data for one presentation of a permissions view and copies it onto a new
 * permissions_view_presented object in toLTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.permissions_view_presented

/**
 * Only flowId may be null, and no parameter has a default, so callers must pass all four.
 */
data class PermissionsViewPresentedEvent(
    val flowId: CharSequence?,
    val permission: CharSequence,
    val presentationId: CharSequence,
    val source: CharSequence
) : DeltaEvent {
    override fun toLTBaseEvent(): LTBaseEvent = permissions_view_presented().apply {
        flowId = this@PermissionsViewPresentedEvent.flowId
        permission = this@PermissionsViewPresentedEvent.permission
        presentationId = this@PermissionsViewPresentedEvent.presentationId
        source = this@PermissionsViewPresentedEvent.source
    }
}
