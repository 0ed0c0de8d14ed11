/*
 * Wraps a caller-given flow id and source, plus a fixed push_notification permission and a null
 * sub-permission list, and copies all four onto a new auth_popup_prompted object. Equality and
 * hashing cover the same four fields.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.auth_popup_prompted

@Deprecated("")
class AuthPopupPromptedEvent(
    val flowId: CharSequence,
    val source: CharSequence
) : DeltaEvent {
    val permission: CharSequence = "push_notification"
    val subPermission: List<CharSequence>? = null

    override fun toLTBaseEvent(): LTBaseEvent =
        auth_popup_prompted().also { baseEvent ->
            baseEvent.flowId = this.flowId
            baseEvent.permission = this.permission
            baseEvent.source = this.source
            baseEvent.subPermission = this.subPermission
        }

    /**
     * CharSequence comparison uses each value's own equals, so a String and a StringBuilder
     * holding the same text are unequal.
     */
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthPopupPromptedEvent) return false
    if (flowId != other.flowId) return false
    if (permission != other.permission) return false
    if (source != other.source) return false
    if (subPermission != other.subPermission) return false
    return true
}
override fun hashCode(): Int {
    var result = flowId.hashCode()
    result = 31 * result + permission.hashCode()
    result = 31 * result + source.hashCode()
    // A null list still shifts the running value by 31 but adds 0.
    result = 31 * result + (subPermission?.hashCode() ?: 0)
    return result
}
override fun toString(): String {
    return "AuthPopupPromptedEvent(flowId=$flowId, permission=$permission, source=$source, subPermission=$subPermission)"
}
}
