/*
 * Sends AvatarSeeAll with its default arguments through the view model's channel.
 */
package com.dravelin.featureHome

internal class HomeViewModelOnSeeAll(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        model.eventChannel.send(HomeEvent.AvatarSeeAll())
    }
}
