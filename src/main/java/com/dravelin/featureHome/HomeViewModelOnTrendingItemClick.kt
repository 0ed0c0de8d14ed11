/*
 * Sends the trending item's deeplink as an ItemRailClick tagged with the TrendingRail origin,
 * suspending until it is received.
 */
package com.dravelin.featureHome

import com.dravelin.navigation.NavigationOrigin

internal class HomeViewModelOnTrendingItemClick(
    private val model: HomeViewModel,
    private val item: TrendingRailUiItem,
) {
    suspend operator fun invoke() {
        model.eventChannel.send(
            HomeEvent.ItemRailClick(item.deeplink, NavigationOrigin.TrendingRail)
        )
    }
}
