/*
 * Sends OpenWhatsNew carrying the caller's source through the view model's channel; the launch
 * path in init uses WhatsNewNavigationSource.Launch.
 */
package com.dravelin.featureHome

import com.dravelin.navigation.WhatsNewNavigationSource

internal class HomeViewModelOpenWhatsNew(
    private val model: HomeViewModel,
    private val source: WhatsNewNavigationSource
) {
    suspend operator fun invoke() {
        model.eventChannel.send(HomeEvent.OpenWhatsNew(source))
    }
}
