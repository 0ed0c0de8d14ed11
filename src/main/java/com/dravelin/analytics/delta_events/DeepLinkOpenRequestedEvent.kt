/*
 * Carries eight optional deep link values and copies them one to one onto a new
 * deep_link_open_requested record. Four values come from constructor parameters that all default
 * to null. The other four are body properties fixed at null. Equality, hashing and toString all
 * use the same eight values, so two events are equal only when all eight match.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.deep_link_open_requested

class DeepLinkOpenRequestedEvent(
    val deepLinkType: CharSequence? = null,
    val externalDeepLink: CharSequence? = null,
    val internalDeepLink: CharSequence? = null,
    val queryParameters: CharSequence? = null,
) : DeltaEvent {
    /**
     * These four properties have initializers and are not constructor parameters, so they are null
     * on every instance and add nothing to equality beyond null matching null.
     */
    val deepLinkCreationId: CharSequence? = null
    val originatingApp: CharSequence? = null
    val pushId: CharSequence? = null
    val pushMetadata: CharSequence? = null

    /**
     * Each record field takes the property of the same name, both the set and the null ones, so an
     * event built with no arguments yields an all-null record.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        val e = deep_link_open_requested()
        e.deepLinkCreationId = deepLinkCreationId
        e.deepLinkType = deepLinkType
        e.externalDeepLink = externalDeepLink
        e.internalDeepLink = internalDeepLink
        e.originatingApp = originatingApp
        e.pushId = pushId
        e.pushMetadata = pushMetadata
        e.queryParameters = queryParameters
        return e
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkOpenRequestedEvent) return false
        // Values are compared with each CharSequence's own equals, so a String and a StringBuilder
        // holding the same text count as different.
        if (deepLinkCreationId != other.deepLinkCreationId) return false
        if (deepLinkType != other.deepLinkType) return false
        if (externalDeepLink != other.externalDeepLink) return false
        if (internalDeepLink != other.internalDeepLink) return false
        if (originatingApp != other.originatingApp) return false
        if (pushId != other.pushId) return false
        if (pushMetadata != other.pushMetadata) return false
        if (queryParameters != other.queryParameters) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null value contributes 0 before the multiply by 31, so an event with every value
        // null hashes to 0. The result may overflow Int and wrap, which is harmless for a hash.
        var result = deepLinkCreationId?.hashCode() ?: 0
        result = result * 31 + (deepLinkType?.hashCode() ?: 0)
        result = result * 31 + (externalDeepLink?.hashCode() ?: 0)
        result = result * 31 + (internalDeepLink?.hashCode() ?: 0)
        result = result * 31 + (originatingApp?.hashCode() ?: 0)
        result = result * 31 + (pushId?.hashCode() ?: 0)
        result = result * 31 + (pushMetadata?.hashCode() ?: 0)
        result = result * 31 + (queryParameters?.hashCode() ?: 0)
        return result
    }

    /**
     * Absent values print as null because string templates render null references that way.
     */
    override fun toString(): String {
        return "DeepLinkOpenRequestedEvent(deepLinkCreationId=$deepLinkCreationId, deepLinkType=$deepLinkType, externalDeepLink=$externalDeepLink, internalDeepLink=$internalDeepLink, originatingApp=$originatingApp, pushId=$pushId, pushMetadata=$pushMetadata, queryParameters=$queryParameters)"
    }
}
