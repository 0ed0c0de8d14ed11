/*
 * Reports the end of picking from the asset strip with the usage id, the asset count and how many
 * assets were picked. All three are required and are copied into a new
 * asset_strip_asset_picking_completed.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.asset_strip_asset_picking_completed

data class AssetStripAssetPickingCompletedEvent(
    val featureUsageId: CharSequence,
    val numberOfAssets: Int,
    val numberOfAssetsPicked: Int,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return asset_strip_asset_picking_completed().apply {
            featureUsageId = this@AssetStripAssetPickingCompletedEvent.featureUsageId
            numberOfAssets = this@AssetStripAssetPickingCompletedEvent.numberOfAssets
            numberOfAssetsPicked = this@AssetStripAssetPickingCompletedEvent.numberOfAssetsPicked
        }
    }
}
