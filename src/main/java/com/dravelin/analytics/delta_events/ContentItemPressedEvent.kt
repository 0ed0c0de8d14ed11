/*
 * Holds one press on a content item and copies its six values unchanged into a new
 * content_item_pressed record on each toLTBaseEvent call. As a data class, its equals, hashCode
 * and toString cover all six values.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.content_item_pressed

data class ContentItemPressedEvent(
    val flowId: CharSequence,
    val itemIdentifier: CharSequence,
    val itemPosition: Int,
    val screenName: CharSequence,
    val sectionIdentifier: CharSequence,
    val sectionPosition: Int = 0
) : DeltaEvent {

    /**
     * The labelled this is needed because the record's properties share these names, so a bare
     * name would refer to the record.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return content_item_pressed().apply {
            this.flowId = this@ContentItemPressedEvent.flowId
            this.itemIdentifier = this@ContentItemPressedEvent.itemIdentifier
            this.itemPosition = this@ContentItemPressedEvent.itemPosition
            this.screenName = this@ContentItemPressedEvent.screenName
            this.sectionIdentifier = this@ContentItemPressedEvent.sectionIdentifier
            this.sectionPosition = this@ContentItemPressedEvent.sectionPosition
        }
    }
}
