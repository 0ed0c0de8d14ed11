/*
 * Records the end of a feed profile editing session as a DeltaEvent. toLTBaseEvent copies a
 * duration, two flow ids, four has-flags and an optional social count onto a new
 * feed_profile_editing_ended object. The same eight fields, in one order, decide equals, hashCode
 * and toString.
 */
package com.dravelin.analytics.delta_events

class FeedProfileEditingEndedEvent() : DeltaEvent {
    val duration: Double = 0.0
    val editorFlowId: CharSequence? = null
    val flowId: CharSequence? = null
    val hasBio: Boolean = false
    val hasCoverPicture: Boolean = false
    val hasName: Boolean = false
    val hasProfilePicture: Boolean = false
    val numSocials: Int? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feed_profile_editing_ended()
        event.duration = duration
        event.editorFlowId = editorFlowId
        event.flowId = flowId
        event.hasBio = hasBio
        event.hasCoverPicture = hasCoverPicture
        event.hasName = hasName
        event.hasProfilePicture = hasProfilePicture
        event.numSocials = numSocials
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedProfileEditingEndedEvent) return false

        if (duration != other.duration) return false
        if (editorFlowId != other.editorFlowId) return false
        if (flowId != other.flowId) return false
        if (hasBio != other.hasBio) return false
        if (hasCoverPicture != other.hasCoverPicture) return false
        if (hasName != other.hasName) return false
        if (hasProfilePicture != other.hasProfilePicture) return false
        if (numSocials != other.numSocials) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the Double's hash and folds in the rest with multiply-by-31 steps; each
        // boolean adds 1 or 0, and a null numSocials adds 0. With the defaults, duration 0.0
        // hashes to 0 and every later term adds 0, so the result is 0.
        var result = duration.hashCode()
        result *= 31
        result += editorFlowId?.hashCode() ?: 0
        result *= 31
        result += flowId?.hashCode() ?: 0
        result *= 31
        result += if (hasBio) 1 else 0
        result *= 31
        result += if (hasCoverPicture) 1 else 0
        result *= 31
        result += if (hasName) 1 else 0
        result *= 31
        result += if (hasProfilePicture) 1 else 0
        result *= 31
        result += numSocials?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // String templates render a null id or numSocials as null and show duration in Double
        // form, such as 0.0.
        return "FeedProfileEditingEndedEvent(duration=$duration, editorFlowId=$editorFlowId, flowId=$flowId, hasBio=$hasBio, hasCoverPicture=$hasCoverPicture, hasName=$hasName, hasProfilePicture=$hasProfilePicture, numSocials=$numSocials)"
    }
}
