/*
 * Holds a content screen being shown and copies its five values into a new
 * content_screen_presented record on each call. assetType may be null and is passed on as null.
 * Data-class equality covers all five values, including the list's contents.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.content_screen_presented

data class ContentScreenPresentedEvent(
    val assetType: CharSequence?,
    val availableSections: List<CharSequence>,
    val flowId: CharSequence,
    val screenName: CharSequence,
    val source: CharSequence
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return content_screen_presented().apply {
            this.assetType = this@ContentScreenPresentedEvent.assetType
            this.availableSections = this@ContentScreenPresentedEvent.availableSections
            this.flowId = this@ContentScreenPresentedEvent.flowId
            this.screenName = this@ContentScreenPresentedEvent.screenName
            this.source = this@ContentScreenPresentedEvent.source
        }
    }
}
