/*
 * Turns this field-less event into a new content_item_appeared record with fixed values:
 * item_position 0 and every other field null. The class holds no state, so equals treats any two
 * instances as equal.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.content_item_appeared

class ContentItemAppearedEvent : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return content_item_appeared().apply {
            this.flow_id = null
            this.item_identifier = null
            this.item_position = 0
            this.screen_name = null
            this.section_identifier = null
            this.section_position = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContentItemAppearedEvent
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text that must stay in step with the values set in toLTBaseEvent.
     */
    override fun toString(): String =
        "ContentItemAppearedEvent(flowId=null, itemIdentifier=null, itemPosition=0, screenName=null, sectionIdentifier=null, sectionPosition=null)"
}
