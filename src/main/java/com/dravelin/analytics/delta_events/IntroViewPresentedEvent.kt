/*
 * Holds one intro view presentation, identified by flow, presentation and view index, and converts
 * it into an intro_view_presented record through toLTBaseEvent. All five values are non-null
 * constructor properties and there is no other state. equals, hashCode and toString each cover
 * exactly those five, so all of them must change together when a field is added.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.intro_view_presented

class IntroViewPresentedEvent (
    val flowId: CharSequence,
    val introType: CharSequence,
    val presentationId: CharSequence,
    val viewIndex: Long,
    val viewName: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return intro_view_presented().apply {
            flowId = this@IntroViewPresentedEvent.flowId
            introType = this@IntroViewPresentedEvent.introType
            presentationId = this@IntroViewPresentedEvent.presentationId
            viewIndex = this@IntroViewPresentedEvent.viewIndex
            viewName = this@IntroViewPresentedEvent.viewName
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroViewPresentedEvent) return false
        // CharSequence comparison uses each implementation's own equals. A String and a
        // StringBuilder holding the same text therefore compare unequal.
        if (flowId != other.flowId) return false
        if (introType != other.introType) return false
        if (presentationId != other.presentationId) return false
        if (viewIndex != other.viewIndex) return false
        if (viewName != other.viewName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = result * 31 + introType.hashCode()
        result = result * 31 + presentationId.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so a viewIndex of 3 contributes
        // 3.
        result = result * 31 + viewIndex.hashCode()
        result = result * 31 + viewName.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntroViewPresentedEvent(flowId=$flowId, introType=$introType, presentationId=$presentationId, viewIndex=$viewIndex, viewName=$viewName)"
    }
}
