/*
 * Carries the details of an intro view being dismissed and turns them into an intro_view_dismissed
 * record through toLTBaseEvent. The four constructor values and the fixed viewResponse are its
 * only state. toLTBaseEvent, equals, hashCode and toString all read the same five properties in
 * the same order, so adding a property means updating all four.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_view_dismissed

class IntroViewDismissedEvent (
    val destinationViewIndex: Long?,
    val destinationViewName: CharSequence?,
    val flowId: CharSequence,
    val presentationId: CharSequence
) : DeltaEvent {
    /**
     * This is not a constructor parameter, so it is null on every instance and never makes two
     * events unequal.
     */
    val viewResponse: CharSequence? = null

    override fun toLTBaseEvent(): LTBaseEvent {
        return intro_view_dismissed().apply {
            // The labelled this is required because inside apply a bare name resolves to the
            // builder's own property first. Without the label, each property would be copied onto
            // itself.
            destinationViewIndex = this@IntroViewDismissedEvent.destinationViewIndex
            destinationViewName = this@IntroViewDismissedEvent.destinationViewName
            flowId = this@IntroViewDismissedEvent.flowId
            presentationId = this@IntroViewDismissedEvent.presentationId
            viewResponse = this@IntroViewDismissedEvent.viewResponse
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroViewDismissedEvent) return false
        if (destinationViewIndex != other.destinationViewIndex) return false
        if (destinationViewName != other.destinationViewName) return false
        if (flowId != other.flowId) return false
        if (presentationId != other.presentationId) return false
        if (viewResponse != other.viewResponse) return false
        return true
    }

    override fun hashCode(): Int {
        var result = destinationViewIndex?.hashCode() ?: 0
        result = result * 31 + (destinationViewName?.hashCode() ?: 0)
        result = result * 31 + flowId.hashCode()
        result = result * 31 + presentationId.hashCode()
        result = result * 31 + (viewResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IntroViewDismissedEvent(destinationViewIndex=$destinationViewIndex, destinationViewName=$destinationViewName, flowId=$flowId, presentationId=$presentationId, viewResponse=$viewResponse)"
    }
}
