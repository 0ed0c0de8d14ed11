/*
 * Sends an already built feature event through the view model's channel.
 */
package com.dravelin.featureHome

internal class HomeViewModelOnButtonClick(
    private val model: HomeViewModel,
    private val event: HomeEvent.FeatureEvent,
) {
    suspend operator fun invoke() {
        model.eventChannel.send(event)
    }
}
