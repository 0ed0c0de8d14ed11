package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_tab_item_pressed

/**
 * All six fields are optional. Nothing checks that screenName and screenUsageId arrive together,
 * so the builder receives whatever pair is given.
 */
data class PresetTabItemPressedEvent(
    val assetType: String? = null,
    val itemIdentifier: String? = null,
    val screenName: String? = null,
    val screenUsageId: String? = null,
    val serviceName: String? = null,
    val source: String? = null
) : DeltaEvent {
    override fun toBaseEvent(): LTBaseEvent = preset_tab_item_pressed().apply {
        assetType = this@PresetTabItemPressedEvent.assetType
        itemIdentifier = this@PresetTabItemPressedEvent.itemIdentifier
        screenName = this@PresetTabItemPressedEvent.screenName
        screenUsageId = this@PresetTabItemPressedEvent.screenUsageId
        serviceName = this@PresetTabItemPressedEvent.serviceName
        source = this@PresetTabItemPressedEvent.source
    }
}
