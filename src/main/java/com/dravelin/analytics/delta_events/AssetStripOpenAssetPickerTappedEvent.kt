/*
 * Carries the usage id and asset count of a picker-opening tap into a new
 * asset_strip_open_asset_picker_tapped.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.asset_strip_open_asset_picker_tapped

data class AssetStripOpenAssetPickerTappedEvent(
    val featureUsageId: CharSequence,
    val numberOfAssets: Int,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return asset_strip_open_asset_picker_tapped().apply {
            // The target uses snake_case property names here, unlike the other asset-strip events.
            feature_usage_id = this@AssetStripOpenAssetPickerTappedEvent.featureUsageId
            number_of_assets = this@AssetStripOpenAssetPickerTappedEvent.numberOfAssets
        }
    }
}
