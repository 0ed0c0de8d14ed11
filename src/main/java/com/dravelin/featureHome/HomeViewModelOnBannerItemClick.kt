/*
 * Forwards the clicked banner's deeplink as a BannerItemClick, suspending until the UI receives
 * it.
 */
package com.dravelin.featureHome

import com.dravelin.featureBanners.models.BannerItem

internal class HomeViewModelOnBannerItemClick(
    private val model: HomeViewModel,
    private val item: BannerItem,
) {
    suspend operator fun invoke() {
        model.eventChannel.send(
            HomeEvent.FeatureEvent.BannerItemClick(item.deeplink)
        )
    }
}
