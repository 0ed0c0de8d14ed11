/*
 * Records a press on a preset tab item and copies its six optional fields onto a new
 * preset_tab_item_pressed object.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.preset_tab_item_pressed

data class PresetTabItemPressedEvent(
    val assetType: String? = null,
    val itemIdentifier: String? = null,
    val screenName: String? = null,
    val screenUsageId: String? = null,
    val serviceName: String? = null,
    val source: String? = null
) : DeltaEvent {
    /**
     * The target uses snake_case property names, so each camelCase field maps to its snake_case
     * counterpart. source is the only name the two share.
     */
    override fun toLTBaseEvent(): LTBaseEvent = preset_tab_item_pressed().apply {
        asset_type = this@PresetTabItemPressedEvent.assetType
        item_identifier = this@PresetTabItemPressedEvent.itemIdentifier
        screen_name = this@PresetTabItemPressedEvent.screenName
        screen_usage_id = this@PresetTabItemPressedEvent.screenUsageId
        service_name = this@PresetTabItemPressedEvent.serviceName
        source = this@PresetTabItemPressedEvent.source
    }
}
