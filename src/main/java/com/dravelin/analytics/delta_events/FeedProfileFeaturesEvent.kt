/*
 * Reports an action on a feed profile feature as a DeltaEvent with five nullable text fields: the
 * action, two flow ids, the feature and its value. toLTBaseEvent copies them onto a new
 * feed_profile_features object, and equals, hashCode and toString walk the same five fields in the
 * same order.
 */
package com.dravelin.analytics.delta_events

class FeedProfileFeaturesEvent() : DeltaEvent {
    val action: CharSequence? = null
    val editorFlowId: CharSequence? = null
    val feature: CharSequence? = null
    val flowId: CharSequence? = null
    val value: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        val event = com.dravelin.global.analytics.feed_profile_features()
        event.action = action
        event.editorFlowId = editorFlowId
        event.feature = feature
        event.flowId = flowId
        event.value = value
        return event
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedProfileFeaturesEvent) return false

        // Each check calls the CharSequence's own equals, so the same text held in different
        // CharSequence types, such as a String and a StringBuilder, is not equal.
        if (action != other.action) return false
        if (editorFlowId != other.editorFlowId) return false
        if (feature != other.feature) return false
        if (flowId != other.flowId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiply-by-31 fold with 0 for null. With only value set the result is value's hash;
        // with only action set it is that hash times 31 to the fourth power, wrapping on overflow.
        var result = action?.hashCode() ?: 0
        result *= 31
        result += editorFlowId?.hashCode() ?: 0
        result *= 31
        result += feature?.hashCode() ?: 0
        result *= 31
        result += flowId?.hashCode() ?: 0
        result *= 31
        result += value?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("FeedProfileFeaturesEvent(")
            append("action=")
            append(action)
            append(", editorFlowId=")
            append(editorFlowId)
            append(", feature=")
            append(feature)
            append(", flowId=")
            append(flowId)
            append(", value=")
            append(value)
            append(')')
        }
    }
}
