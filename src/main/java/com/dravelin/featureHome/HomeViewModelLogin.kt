package com.dravelin.featureHome

internal class HomeViewModelLogin(private val model: HomeViewModel) {
    /**
     * Sends login with 7, where the first-launch path in init uses 3.
     */
    suspend operator fun invoke() =
        model.eventChannel.send(HomeEvent.ShowLogin(7))
}
