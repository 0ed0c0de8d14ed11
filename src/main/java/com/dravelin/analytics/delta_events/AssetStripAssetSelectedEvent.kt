/*
 * Reports one asset chosen in the strip by its index, together with the usage id and the total
 * count. All three are required and are copied unchanged into asset_strip_asset_selected.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.asset_strip_asset_selected

data class AssetStripAssetSelectedEvent(
    val assetIndex: Int,
    val featureUsageId: CharSequence,
    val numberOfAssets: Int,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return asset_strip_asset_selected().apply {
            assetIndex = this@AssetStripAssetSelectedEvent.assetIndex
            featureUsageId = this@AssetStripAssetSelectedEvent.featureUsageId
            numberOfAssets = this@AssetStripAssetSelectedEvent.numberOfAssets
        }
    }
}
