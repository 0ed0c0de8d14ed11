/*
 * Reports a new asset strip state with the usage id and asset count. All three values are required
 * and are copied by name into a new asset_strip_state_changed.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.asset_strip_state_changed

data class AssetStripStateChangedEvent(
    val assetStripState: CharSequence,
    val featureUsageId: CharSequence,
    val numberOfAssets: Int,
) : DeltaEvent {

    override fun toLTBaseEvent(): LTBaseEvent {
        return asset_strip_state_changed().apply {
            assetStripState = this@AssetStripStateChangedEvent.assetStripState
            featureUsageId = this@AssetStripStateChangedEvent.featureUsageId
            numberOfAssets = this@AssetStripStateChangedEvent.numberOfAssets
        }
    }
}
